/*
 * Supplies list rows for repository feed items, each showing a round letter badge, a title, a
 * description and a star that toggles favorite status in a store shared by every adapter instance.
 * getView reuses recycled rows through a tagged ViewHolder and reads the stored copy of the item
 * by its link to pick the star color. It then wires clicks: the star adds the item to the store or
 * removes it, and the row starts an ACTION_VIEW intent for the link.
 */
package me.gardara.githubtrends.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import me.gardara.githubtrends.R;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.model.realm.RssModel;

public class RepoListAdapter extends ArrayAdapter<RssItem> {

    /**
     * Static, so every adapter reads and writes the same favorites store.
     */
    private static RssModel sRssModel = new RssModel();

    private int[] mColorArray;

    public RepoListAdapter(Context context, int resourceId, List<RssItem> items) {
        super(context, resourceId, items);
        // Palette of badge colors, loaded once per adapter; getView picks one entry by random
        // index.
        mColorArray = context.getResources().getIntArray(R.array.material_color_array);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final RssItem item = getItem(position);
        ViewHolder holder;

        // A recycled row already carries its ViewHolder as its tag, set when it was first
        // inflated, so its views are not looked up again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_repo_item, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        // Material Colors
        final int color = mColorArray[new Random().nextInt(mColorArray.length)];

        // The badge shows the title's first character, so the title must be non-empty; the color
        // is drawn anew on every bind, so a row can change color when scrolled back into view.
        TextDrawable drawable = TextDrawable.builder().buildRound(item.getTitle().substring(0, 1), color);
        holder.textImageView.setImageDrawable(drawable);

        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());

        // The favorite flag is taken from the store on every bind, overwriting whatever the item
        // held, so changes made elsewhere show once the list is redrawn.
        RssItem localRssItem = sRssModel.getRssItem(item.getLink());
        if (localRssItem != null && localRssItem.isFavorite()) {
            item.setFavorite(true);
            holder.mStar.setColorFilter(getContext().getResources().getColor(R.color.material_amber));
        } else {
            item.setFavorite(false);
            holder.mStar.setColorFilter(getContext().getResources().getColor(R.color.material_gray));
        }

        // Listeners are replaced on every bind because the row may be recycled; each lambda
        // captures this position's item and holder.
        holder.mStar.setOnClickListener(v -> {
            if (item.isFavorite()) {
                sRssModel.deleteRssObject(item.getLink());
                item.setFavorite(false);
                item.setUpdatedAt(Calendar.getInstance().getTime());
                holder.mStar.setColorFilter(getContext().getResources().getColor(R.color.material_gray));
            } else {
                sRssModel.updateRssObject(item);
                item.setFavorite(true);
                item.setUpdatedAt(Calendar.getInstance().getTime());
                holder.mStar.setColorFilter(getContext().getResources().getColor(R.color.material_amber));
            }
        });

        convertView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
        });

        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.image_view)
        ImageView textImageView;
        @InjectView(R.id.repo_title)
        TextView title;
        @InjectView(R.id.repo_description)
        TextView description;
        @InjectView(R.id.star)
        ImageView mStar;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
