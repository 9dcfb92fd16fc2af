/*
 * Adapts a list of Weibo items to ListView rows. getView reuses a recycled row when one is given,
 * finding its three views once and keeping them in a ViewHolder stored as the row's tag. Every
 * call then writes the item's name and text and asks ImageLoader to load its avatar into the round
 * image. The list is held by reference, so the caller's changes show after notifyDataSetChanged.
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

import java.util.ArrayList;

/**
 * Binds each comment to one adapter_detail row: its user's avatar and name, and its text.
 */
public class DetailAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Weibo> weiboList;

    public DetailAdapter(Context context, ArrayList<Weibo> weiboList) {
        this.context = context;
        this.weiboList = weiboList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Count follows the list passed in; an empty list gives no rows.
        return weiboList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Weibo, so callers read the item from their own
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row always carries a holder, since only rows made in the branch above are
            // handed back.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.detail_adapter_tv1.setText(weiboList.get(position).getUname());
        viewHolder.detail_adapter_tv2.setText(weiboList.get(position).getContent());
        // The avatar is requested on every bind, so a reused row is given the new item's image
        // URL.
        ImageLoader.getInstance().displayImage(weiboList.get(position).getAvatar_middle(), viewHolder.detail_adapter_im);
        return convertView;
    }

    class ViewHolder {
        TextView detail_adapter_tv1, detail_adapter_tv2;
        CircleImageView detail_adapter_im;

        ViewHolder(View view) {
            detail_adapter_tv1 = view.findViewById(R.id.detail_adapter_tv1);
            detail_adapter_tv2 = view.findViewById(R.id.detail_adapter_tv2);
            detail_adapter_im = view.findViewById(R.id.detail_adapter_im);
            // ImageLoader must be initialized before displayImage, and this runs in every new
            // holder before getView's first bind of that row.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
