/*
 * Shows a list of Mod entries in a RecyclerView, drawing the first position as a title row and
 * every later one as a card. A card gets a logo found by drawable name, an HTML description, up to
 * five text rows split from des1, and two buttons that pass the entry's url or text to a listener
 * set by the owner. Each card holder records its bound position, so the click handlers attached
 * once at creation read the entry currently shown.
 */
package com.dordetor.gambl4.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordetor.gambl4.R;

import java.util.List;

public class ModAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero.
     */
    private List<Mod> items;
    /**
     * Prefix of drawable names, joined with the position to find each card's logo.
     */
    private String tag;

    /**
     * Must be set before a card button is clicked, because the handlers call it without a null
     * check.
     */
    private OnMoreClickListener onMoreClickListener;

    public interface OnMoreClickListener {
        void onLinkClick(String url);

        void onTextClick(String text);
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public ModAdapter(String tag, List<Mod> items) {
        this.tag = tag;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 is a card and 1 the title, as getItemViewType assigns them.
        if (viewType == 0) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mod_ite, parent, false);
            final ItemHolder viewHolder = new ItemHolder(v);
            // Attached once per holder; it reads viewHolder.position at click time, so a recycled
            // holder reports whichever entry was bound last.
            viewHolder.link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClickListener.onLinkClick(items.get(viewHolder.position).url);
                }
            });
            viewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClickListener.onTextClick(items.get(viewHolder.position).text);
                }
            });

            return viewHolder;
        } else {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mod_tex, parent, false);
            return new TitleHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            final ItemHolder viewHolder = (ItemHolder) holder;
            // Holders are reused, so each card is first reset, with smile1 shown and all five word
            // rows hidden, and only what this entry needs is turned back on.
            viewHolder.smile1.setVisibility(View.VISIBLE);
            viewHolder.word1.setVisibility(View.GONE);
            viewHolder.word2.setVisibility(View.GONE);
            viewHolder.word3.setVisibility(View.GONE);
            viewHolder.word4.setVisibility(View.GONE);
            viewHolder.word5.setVisibility(View.GONE);

            // Read later by the click listeners set in onCreateViewHolder.
            viewHolder.position = position;
            viewHolder.name.setText(items.get(position).name);
            viewHolder.name.setTypeface(Typeface.createFromAsset(viewHolder.name.getContext().getAssets(), "ariblk.ttf"));
            final Typeface typeface = Typeface.createFromAsset(viewHolder.name.getContext().getAssets(), "arial.ttf");
            viewHolder.des.setTypeface(typeface);
            viewHolder.link.setTypeface(typeface);
            viewHolder.text.setTypeface(typeface);

            // For tag "poker" at position 3 this looks up a drawable named poker3; getIdentifier
            // returns 0 when none exists, getDrawable(0) then throws, and the catch hides the
            // logo.
            String path = tag + position;
            final Resources res = viewHolder.name.getContext().getResources();
            final int resId = res.getIdentifier(path, "drawable", viewHolder.name.getContext().getPackageName());
            try {
                Glide.with(viewHolder.name.getContext())
                        .load(res.getDrawable(resId))
                        .into(viewHolder.logo);
                viewHolder.logo.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                viewHolder.logo.setVisibility(View.GONE);
            }

            // des2 is passed straight to setHtml, which hands it to Html.fromHtml.
            setHtml(viewHolder.des, items.get(position).des2);

            final String des1 = items.get(position).des1;
            if (des1 != null) {
                // For "a<br>b<br>c" this yields three chips, shown in word1 to word3 through text1
                // to text3. Index 0 and any index past 4 take the default branch, so a sixth or
                // later chip replaces text1.
                final String[] chips = des1.split("<br>");
                if (chips.length > 1) {
                    for (int i = 0; i < chips.length; i++) {
                        switch (i) {
                            case 1:
                                viewHolder.word2.setVisibility(View.VISIBLE);
                                setHtml(viewHolder.text2, chips[i]);
                                break;
                            case 2:
                                viewHolder.word3.setVisibility(View.VISIBLE);
                                setHtml(viewHolder.text3, chips[i]);
                                break;
                            case 3:
                                viewHolder.word4.setVisibility(View.VISIBLE);
                                setHtml(viewHolder.text4, chips[i]);
                                break;
                            case 4:
                                viewHolder.word5.setVisibility(View.VISIBLE);
                                setHtml(viewHolder.text5, chips[i]);
                                break;
                            default:
                                viewHolder.word1.setVisibility(View.VISIBLE);
                                setHtml(viewHolder.text1, chips[i]);
                                break;
                        }
                    }
                } else {
                    // Reached with no separator or only trailing ones, since split drops trailing
                    // empty strings: "a<br>" gives one chip, and the whole string, tag included,
                    // goes to text1. Only this single-row case hides smile1.
                    setHtml(viewHolder.text1, des1);
                    viewHolder.word1.setVisibility(View.VISIBLE);
                    viewHolder.smile1.setVisibility(View.GONE);
                }
            }
        } else {
            final TitleHolder viewHolder = (TitleHolder) holder;
            viewHolder.title.setText(items.get(position).name);
            viewHolder.title.setTypeface(Typeface.createFromAsset(viewHolder.title.getContext().getAssets(), "arial.ttf"));
        }
    }

    /**
     * From Android N on, the flags end headings, list items, lists, paragraphs, divs and
     * blockquotes with a single line break; older versions use the flagless legacy parse.
     */
    private void setHtml(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
        else
            textView.setText(Html.fromHtml(html));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(final int position) {
        // Only position 0 is a title, matching the header entry that Mod.items puts first.
        return position == 0 ? 1 : 0;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * word1 to word5 are the rows toggled during binding, and text1 to text5 receive the chip text
     * for the matching row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        private int position;
        public View mView;
        public ImageView logo;
        public TextView name;
        public TextView des;
        public Button link;
        public Button text;
        public LinearLayout word1, word2, word3, word4, word5;
        public ImageView smile1;
        public TextView text1, text2, text3, text4, text5;

        public ItemHolder(View itemView) {
            super(itemView);
            mView = itemView;
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            des = itemView.findViewById(R.id.des);
            link = itemView.findViewById(R.id.btnLink);
            text = itemView.findViewById(R.id.btnText);
            word1 = itemView.findViewById(R.id.word1);
            word2 = itemView.findViewById(R.id.word2);
            word3 = itemView.findViewById(R.id.word3);
            word4 = itemView.findViewById(R.id.word4);
            word5 = itemView.findViewById(R.id.word5);
            smile1 = itemView.findViewById(R.id.smile1);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            text4 = itemView.findViewById(R.id.text4);
            text5 = itemView.findViewById(R.id.text5);
        }
    }
}
