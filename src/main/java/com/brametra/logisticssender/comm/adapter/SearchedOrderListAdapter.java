/*
 * Binds a list of SearchedOrderEntity records to list rows. refreshData swaps in the list and
 * notifies the view, and getCount sizes the list from it. getView then fills one row per order
 * from a recycled or newly inflated layout. Each row shows the appointment time, the from and end
 * addresses, and a status line plus evaluation text chosen by the order's status code.
 */
package com.brametra.logisticssender.comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duoduo.app.shipper.R;
import com.brametra.logisticssender.business.CodeParser;
import com.brametra.logisticssender.comm.entity.order.SearchedOrderEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class SearchedOrderListAdapter extends BaseAdapter{
    Context context;
    /**
     * Null until refreshData is first called; getCount treats null as an empty list, so the
     * adapter can be attached before any data arrives.
     */
    List<SearchedOrderEntity> mList;
    private LayoutInflater inflater;

    public SearchedOrderListAdapter (Context _context){
        context = _context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh = null;
        // Only a row's first use inflates the layout and looks up its five TextViews; the holder
        // is kept as the view's tag so a recycled row skips findViewById.
        if(view == null){
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.list_item_finished_order, null);

            vh.list_item_order_time = (TextView)view.findViewById(R.id.list_item_order_time);
            vh.list_item_order_from = (TextView)view.findViewById(R.id.list_item_order_from);
            vh.list_item_order_to = (TextView)view.findViewById(R.id.list_item_order_to);
            vh.list_item_content = (TextView)view.findViewById(R.id.list_item_content);
            vh.list_item_evaluation = (TextView)view.findViewById(R.id.list_item_evaluation);
            view.setTag(vh);
        }else{
            vh = (ViewHolder)view.getTag();
        }
        SearchedOrderEntity order = mList.get(position);

        // Month and day with Chinese markers, then 24-hour hour and minute; the same pattern
        // formats both appointment and completion times.
        DateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        vh.list_item_order_time.setText(sdf.format(order.getAppointmentTime()));
        vh.list_item_order_from.setText(order.getFromAddr());
        vh.list_item_order_to.setText(order.getEndAddr());
        int status = order.getStatus();
        // Every branch sets both the content and evaluation text, because a recycled row still
        // holds the previous order's text. For example, status 6 shows the completion time with
        // the completed marker and the not-evaluated label. Statuses 1 and 7 ask CodeParser to
        // turn the evaluation level into text, and any unlisted code such as 2 shows in progress.
        switch (status){
            case -1://已取消
                vh.list_item_content.setText("已取消");
                vh.list_item_evaluation.setText("");
                break;
            case 1://已完成
                vh.list_item_content.setText(sdf.format(order.getCompleteTime()) + " 完成");
                vh.list_item_evaluation.setText(CodeParser.getEvaContentByLevel(order.getEvaluationLevel()));
                break;
            case 5://已完成，未评价
                vh.list_item_content.setText(sdf.format(order.getCompleteTime()) + " 完成");
                vh.list_item_evaluation.setText("未评价");
                break;
            case 7://已完成，已评价
                vh.list_item_content.setText(sdf.format(order.getCompleteTime()) + " 完成");
                vh.list_item_evaluation.setText(CodeParser.getEvaContentByLevel(order.getEvaluationLevel()));
                break;
            case 6://已完成，未评价
                vh.list_item_content.setText(sdf.format(order.getCompleteTime()) + " 完成");
                vh.list_item_evaluation.setText("未评价");
                break;
            case 8://已过期
                vh.list_item_content.setText("已过期");
                vh.list_item_evaluation.setText("");
                break;
            default://进行中
                vh.list_item_content.setText("进行中");
                vh.list_item_evaluation.setText("");
        }

        return view;
    }

    public void refreshData(List<SearchedOrderEntity> list) {
        // Keeps the given list itself rather than a copy, so later edits to it appear after the
        // next notifyDataSetChanged.
        mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView list_item_order_time;
        TextView list_item_order_from;
        TextView list_item_order_to;
        TextView list_item_content;
        TextView list_item_evaluation;
    }
}
