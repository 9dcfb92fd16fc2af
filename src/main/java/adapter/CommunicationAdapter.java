/*
 * Feeds a list view with Weibo posts, one row per post, showing the user name, the publish time as
 * a date-time string, the text, the comment count and the avatar. Rows are recycled: a ViewHolder
 * that caches a row's views is stored in the row's tag and read back when Android passes a
 * convertView. The adapter keeps the caller's list object itself, so items added to that list
 * later appear after notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appInfo.Weibo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xiao.nicevieoplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CommunicationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Weibo> weiboList;
    public CommunicationAdapter(Context context, ArrayList<Weibo> weiboList) {
        this.context=context;
        this.weiboList=weiboList;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return weiboList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the post, so callers look posts up in the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This is a shared field rather than a local, and each getView call overwrites it before use.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With no recycled row, a new one is inflated with no parent and its holder is stored
            // in the tag.
            convertView = inflater.inflate(R.layout.adapter_communication, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.communication_tv1.setText(weiboList.get(position).getUname());
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Example: a stored 1500000000 becomes the text 1500000000000, which is read back as a
        // long and formatted in the device's default time zone.
        long publish_time = weiboList.get(position).getPublish_time();
        // publish_time is in seconds; append "000" to get milliseconds
        viewHolder.communication_tv2.setText(sdf.format(Long.parseLong(publish_time+"000")));
        viewHolder.communication_tv3.setText(weiboList.get(position).getContent());
        // The count is a String, so the CharSequence overload of setText runs; an int here would
        // be taken as a resource id.
        viewHolder.communication_tv4.setText(weiboList.get(position).getComment_count());
        String image_url = weiboList.get(position).getAvatar_middle();
        ImageLoader.getInstance().displayImage(image_url, viewHolder.communication_im1);
        return convertView;
    }

    class ViewHolder {
        TextView communication_tv1, communication_tv2, communication_tv3, communication_tv4;
        CircleImageView communication_im1;

        ViewHolder(View view) {
            communication_tv1 = view.findViewById(R.id.communication_tv1);
            communication_tv2 = view.findViewById(R.id.communication_tv2);
            communication_tv3 = view.findViewById(R.id.communication_tv3);
            communication_tv4 = view.findViewById(R.id.communication_tv4);
            communication_im1 = view.findViewById(R.id.communication_im1);
            // This runs for every new holder, so the loader is configured before the first
            // displayImage call in getView.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
