/*
 * Adapts a list of PlayTheVideoInfo to ListView rows showing each video's title and cover. getView
 * inflates a row only when none is recycled and looks up both views on every call. Glide then
 * loads the cover URL, with img_default as the placeholder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xiao.nicevieoplayer.R;

import java.util.ArrayList;

import util.PlayTheVideoInfo;

/**
 * Binds each video of a playlist to one adapter_learning row: its cover image and its title.
 */
public class LearningListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PlayTheVideoInfo> videoList;

    public LearningListAdapter(Context context, ArrayList<PlayTheVideoInfo> videoList) {
        this.context = context;
        this.videoList = videoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both views are overwritten below, so no stale
        // title remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_learning, null);
        }
        ((TextView) convertView.findViewById(R.id.learning_tv)).setText(videoList.get(position).getVtitle());
        // Glide is tied to this context, so loads follow that context's lifecycle. The placeholder
        // shows until the cover arrives, which also hides a reused row's old image.
        Glide.with(context)
                .load(videoList.get(position).getVimg())
                .placeholder(R.drawable.img_default)
                .into((ImageView) convertView.findViewById(R.id.learning_image));
        return convertView;
    }
}
