/*
 * List adapter that shows app store package names as readable labels. setData replaces the backing
 * list and triggers a redraw, and getCount and getView read from that list. getView inflates a
 * fresh row on every call and fills its text through a fixed package-to-label lookup.
 */
package com.pririra.upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririra.personal.R;

import java.util.List;

public class AppStoreAdapter extends BaseAdapter {

    /**
     * Used only to obtain the inflater in the constructor.
     */
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Stays null until setData is first called.
     */
    private List<String> appStoreList;

    public AppStoreAdapter(Context context){
        this.context=context;
        this.mInflater=LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the attached list view requests no rows before
        // setData.
        if(appStoreList!=null) {
            return appStoreList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(appStoreList!=null) {
            return appStoreList.get(position);
        }else{
            return appStoreList;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item after setData changes the
        // list.
        return position;
    }

    /**
     * Holds the row's text view and is created anew on each getView call.
     */
    public static class ViewHolder{
        public TextView item_app_store_text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=new ViewHolder();
        // 每次都重新创建条目视图，不复用convertView
        convertView=mInflater.inflate(R.layout.item_app_store,null);
        holder.item_app_store_text=convertView.findViewById(R.id.item_app_store_text);
        // A null entry leaves the row text as the layout inflated it, and the check also keeps
        // null away from parsePackageToName.
        if(appStoreList!=null && appStoreList.get(position)!=null){
            holder.item_app_store_text.setText(parsePackageToName(appStoreList.get(position)));
        }
        return convertView;
    }

    /**
     * Stores the given list itself, and passing null empties the view. Later changes to that list
     * appear only after another notifyDataSetChanged.
     */
    public void setData(List<String> data){
        this.appStoreList=data;
        // Makes the attached list view query the count and rows again.
        this.notifyDataSetChanged();
    }

    /**
     * Compares the package name exactly, and case-sensitively, against a fixed set of known store
     * packages and returns a localized label for a match. For example, "com.example.store" matches
     * none of them and yields an empty label. The argument must be non-null.
     */
    private String parsePackageToName(String packageName){
        if (packageName.equals("com.tencent.android.qqdownloader")) {
            return "腾讯应用宝";
        } else if (packageName.equals("com.qihoo.appstore")) {
            return "360手机助手";
        } else if (packageName.equals("com.baidu.appsearch")) {
            return "百度手机助手";
        } else if (packageName.equals("com.xiaomi.market")) {
            return "小米应用商店";
        } else if (packageName.equals("com.huawei.appmarket")) {
            return "华为应用商店";
        } else if (packageName.equals("com.android.vending")) {
            return "Google Play Store";
        } else if (packageName.equals("com.meizu.mstore")) {
            return "魅族应用市场";
        } else if (packageName.equals("com.wandoujia.phoenix2")) {
            return "豌豆荚";
        } else if (packageName.equals("com.dragon.android.pandaspace")) {
            return "91手机助手";
        } else if (packageName.equals("com.pp.assistant")) {
            return "PP手机助手";
        } else if (packageName.equals("com.oppo.market")) {
            return "OPPO应用商店";
        } else if (packageName.equals("com.bbk.appstore")) {
            return "VIVO应用商店";
        } else if (packageName.equals("com.sogou.androidtool")) {
            return "搜狗应用市场";
        } else if (packageName.equals("com.sec.android.app.samsungapps")) {
            return "三星应用商店";
        } else if (packageName.equals("com.lenovo.leos.appstore")) {
            return "联想应用商店";
        } else if (packageName.equals("zte.com.market")) {
            return "中兴应用商店";
        } else if (packageName.equals("com.hiapk.marketpho")) {
            return "安智应用商店";
        } else if (packageName.equals("com.yingyonghui.market")) {
            return "应用汇";
        } else if (packageName.equals("com.mappn.gfan")) {
            return "机锋应用市场";
        } else if (packageName.equals("cn.goapk.market")) {
            return "GO商店";
        } else if (packageName.equals("com.yulong.android.coolmart")) {
            return "酷派应用商店";
        } else if (packageName.equals("com.coolapk.market")) {
            return "酷市场";
        } else if(packageName.equals("com.taptap")){
            return "TapTap";
        } else {
            return "";
        }
    }
}
