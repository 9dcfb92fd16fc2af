/*
 * Feeds a list view with ZhishiInfo items, showing each item's title and content beside an image
 * and a text picked by row position from two fixed arrays. Rows are recycled through a ViewHolder
 * kept in the row's tag. Because the position indexes those twelve-entry arrays directly, the list
 * can hold at most twelve items.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import appInfo.ZhishiInfo;

import com.xiao.nicevieoplayer.R;

import java.util.ArrayList;

public class knowledgeAdapter extends BaseAdapter{
    private Context mcontext;
    private ArrayList<ZhishiInfo> marrayList;
    private LayoutInflater inflater;
    public knowledgeAdapter(Context context, ArrayList<ZhishiInfo> arrayList) {
        mcontext=context;
        marrayList=arrayList;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return marrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

  /**
   * Row i gets imagearr[i] as the background of its image view.
   */
  int [] imagearr={R.mipmap.zhishi_image1,R.mipmap.zhishi_image2,R.mipmap.zhishi_image3,
                       R.mipmap.zhishi_image4,R.mipmap.zhishi_image5,R.mipmap.zhishi_image6,
                       R.mipmap.zhishi_image7,R.mipmap.zhishi_image8,R.mipmap.zhishi_image9,
                       R.mipmap.zhishi_image10,R.mipmap.zhishi_image11,R.mipmap.zhishi_image12};
    /**
     * Row i shows imagedianji[i] in its fourth text view, independent of the item data.
     */
    String [] imagedianji={"219","70","7984","897","1352","521","475","457","896","53456","7561","265674"};
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is local here, so each call has its own.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_knowledge, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
              viewHolder.imgae.setBackgroundResource(imagearr[position]);
              viewHolder.tv1.setText(marrayList.get(position).getTitle());
              viewHolder.tv3.setText(marrayList.get(position).getContent());
              // Only this text and the image come from the arrays; the title and content come from
              // the item.
              viewHolder.tv4.setText(imagedianji[position]);
              return convertView;
    }
    class ViewHolder{
        ImageView  imgae;
        TextView tv1,tv3,tv4;
        /**
         * Looks up the four views once per inflated row.
         */
        ViewHolder(View view){
            imgae= view.findViewById(R.id.knowledge_adapter_image);
            tv1= view.findViewById(R.id.knowledge_adapter_tv1);
            tv3= view.findViewById(R.id.knowledge_adapter_tv3);
            tv4= view.findViewById(R.id.knowledge_adapter_tv4);
        }
    }
}
