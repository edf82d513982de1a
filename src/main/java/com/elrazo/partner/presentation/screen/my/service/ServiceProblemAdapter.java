/*
 * Backs a list of expandable question-and-answer rows, where each HotProblemObj supplies a title,
 * an answer text and a string visibility flag. getView inflates or recycles a row, caches its
 * views in a Helper stored as the row's tag, and sets the answer panel and icon from the flag.
 * Tapping the title flips the flag in the list item and updates the same row in place. Because the
 * state lives in the data rather than the view, it survives scrolling and recycling.
 */
package com.elrazo.partner.presentation.screen.my.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.HotProblemObj;

import java.util.List;

public class ServiceProblemAdapter extends BaseAdapter {

     private Context context;
    private List<HotProblemObj> list;

    /**
     * The list is kept by reference, not copied, and must be non-null because getCount and getView
     * read it directly.
     */
    public ServiceProblemAdapter(Context context,List<HotProblemObj> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change if items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Helper h ;

        // A null convertView means no recycled row is available. Otherwise the Helper saved by
        // setTag is reused, so findViewById runs only once per inflated row.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_serviceproblem_item,null);
            h = new Helper();

            h.problemTextView = (TextView) convertView.findViewById(R.id.adapter_serviceproblem_item_problemtextview);
            h.image = (ImageView) convertView.findViewById(R.id.adapter_serviceproblem_item_image);
            h.answerTextView = (TextView) convertView.findViewById(R.id.adapter_serviceproblem_item_answertextview);
            h.layout = (LinearLayout) convertView.findViewById(R.id.adapter_serviceproblem_item_layout);
            convertView.setTag(h);
        }else{
            h = (Helper) convertView.getTag();
        }

        h.problemTextView.setText(list.get(position).getTitle());
        h.answerTextView.setText(list.get(position).getProblemContent());
        // Only the exact string "true" shows the answer and the pull_below icon; "false", null or
        // any other value hides it and selects the choose icon.
        h.layout.setVisibility("true".equals(list.get(position).getIsVisible())?View.VISIBLE:View.GONE);
        h.image.setImageResource("true".equals(list.get(position).getIsVisible())?R.mipmap.pull_below:R.mipmap.choose);
        Helper finalH = h;
        // The listener is set again on every bind, so a recycled row's title always toggles the
        // item at its current position rather than the one it first showed.
        h.problemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //设置是否显示状态
                list.get(position).setIsVisible("true".equals(list.get(position).getIsVisible())?"false":"true");

                // The panel is updated directly, so only this row changes. The icon is then chosen
                // from the resulting visibility: for example, "false" becomes "true", the panel
                // becomes VISIBLE, and the icon becomes pull_below.
                finalH.layout.setVisibility("true".equals(list.get(position).getIsVisible())?View.VISIBLE:View.GONE);

               int state = finalH.layout.getVisibility();
                if(state == View.VISIBLE ){
                    finalH.image.setImageResource(R.mipmap.pull_below);
                } else{
                    finalH.image.setImageResource(R.mipmap.choose);

                }
            }
        });
        return convertView;
    }


    /**
     * Per-row view cache kept in the row's tag.
     */
    private class Helper{

        private TextView problemTextView;

        private ImageView image;

        private LinearLayout layout;

        private TextView answerTextView;
    }
}
