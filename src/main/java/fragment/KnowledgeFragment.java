/*
 * Lists knowledge entries read from the face_painting.db asset database, and each row of
 * hua_zhuang becomes a ZhishiInfo with a title and four chapter texts. Taps are gated by the
 * shared flags Share.OPEN and Share.APPTOKEN. Depending on them, a tap opens WordActivity with the
 * tapped item, shows a dialog that leads to a market listing, or opens a web address; the last two
 * set APPTOKEN so that a later tap goes through. ButterKnife binds the list view in onCreateView
 * and unbinds it in onDestroyView.
 */
package fragment;

import activity.WordActivity;

import adapter.knowledgeAdapter;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import appInfo.ZhishiInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xiao.nicevieoplayer.R;

import db.DBhelper;

import java.util.ArrayList;

import ui.CommomDialog;

import util.MarketUtils;
import util.PropertiesUtils;
import util.Share;

public class KnowledgeFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.knowledge_lv)
    ListView knowledgeLv;
    Unbinder unbinder;
    private View view;
    private SQLiteDatabase db_2;
    private Cursor cursor;
    private ArrayList<ZhishiInfo> arrayList=new ArrayList<>();
    private ArrayList<ZhishiInfo> zhishiInfos;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_knowledge,container,false);
        unbinder = ButterKnife.bind(this, view);
       // The query runs synchronously on the calling thread, before the adapter is built.
       zhishiInfos = initSql("select * from hua_zhuang");
       knowledgeAdapter knowledgeAdapter =new knowledgeAdapter(getActivity(),zhishiInfos);
        knowledgeLv.setAdapter(knowledgeAdapter);
        knowledgeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Putting the literal first avoids a NullPointerException when OPEN is null, so
                // null and 0 both open the item directly; any other value besides 1 and 2 does
                // nothing.
                if("0".equals(Share.OPEN) || Share.OPEN==null){
                    SkipActivity(position);
                }else if(Share.OPEN.equals("1")){
                    if(Share.APPTOKEN==(1)){
                        SkipActivity(position);
                    }else{
                        // This branch and the OPEN 2 branch read PINGLIST.get(0), so that list
                        // must be non-empty; with no market name stored for its id, the tap does
                        // nothing.
                        if(PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId()+"")==null){
                        }else{
                            final CommomDialog dialog=new CommomDialog(getActivity(), R.style.dialog,Share.PINGLIST.get(0).getMsg2(),new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Confirm sets APPTOKEN to 1 and opens the market page, so the
                                    // next tap goes straight to the item; cancel sets 0, and the
                                    // next tap shows the dialog again.
                                    if (confirm) {
                                        Share.APPTOKEN = 1;
                                        MarketUtils.launchAppDetail(getActivity(), "com.wurenxiangwo.makeupjiaocheng",PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId()+""));
                                        dialog.dismiss();
                                    } else {
                                        Share.APPTOKEN=0;
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("提示");
                            dialog.show();
                        }
                    }
                }else if(Share.OPEN.equals("2")){
                    if(Share.APPTOKEN==(1)){
                    SkipActivity(position);}else{
                        // Example: with OPEN 2 and APPTOKEN 0, the first tap sets APPTOKEN to 1
                        // and opens the first PINGLIST url in a viewer; the second tap opens the
                        // item.
                        Share.APPTOKEN=1;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }
        });
        return view;
    }

    private void SkipActivity(int position) {
        Intent intent=new Intent(getActivity(), WordActivity.class);
        // putExtra needs a Serializable or Parcelable value, so ZhishiInfo is one of these.
        intent.putExtra("Infos",zhishiInfos.get(position));
        startActivity(intent);
    }

    private ArrayList<ZhishiInfo>  initSql(String info) {
        ZhishiInfo zhishiInfo;
        arrayList = new ArrayList<>();
        db_2 = DBhelper.getLocaLiteDatabase(getActivity(), "face_painting.db");
        cursor = db_2.rawQuery(info, null);
        // The cursor starts before the first row, and an empty table gives an empty list.
        while (cursor.moveToNext()) {
            zhishiInfo = new ZhishiInfo();
            zhishiInfo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            zhishiInfo.setContent(cursor.getString(cursor.getColumnIndex("chapter1")));
            zhishiInfo.setContent2(cursor.getString(cursor.getColumnIndex("chapter2")));
            zhishiInfo.setContent3(cursor.getString(cursor.getColumnIndex("chapter3")));
            zhishiInfo.setContent4(cursor.getString(cursor.getColumnIndex("chapter4")));
            arrayList.add(zhishiInfo);
        }
        cursor.close();
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
