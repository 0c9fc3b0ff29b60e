/*
 * Shows SubscriptionBean options as selectable text chips and tracks which one is selected. Each
 * label is built from the bean's first spec value, worded by the mode given to setFlag, and
 * coloured from the bean's isChecked value. A row tap reports its adapter position to the
 * OnItemClickListener. changeState moves the selection by rewriting isChecked in the shared list
 * and redrawing all rows.
 */
package com.fenvoza.ebook.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.common.widget.interf.OnItemClickListener;
import com.fenvoza.ebook.app.model.entity.SubscriptionBean;

import java.util.List;

public class SpecAdapdter extends RecyclerView.Adapter {
    //定义一个TAG
    public static final String TAG = "SpecAdapdter";
    //创建布局管理
    LayoutInflater inflater;

    //构造方法,传递需要的数据
    public SpecAdapdter(List<SubscriptionBean> specList, Context mContext) {
        this.specList = specList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    private List<SubscriptionBean> specList;
    Context mContext;

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //解析Item布局文件,创建ViewHolder
        View view = inflater.inflate(R.layout.item_spec, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }


    /**
     * Reads getSpec().get(0), so each bean needs a non-empty spec list when flag is 1, 2 or 3.
     * Flags 1 and 3 give a year label and flag 2 a month label; any other flag, including the
     * unset 0, leaves the text a recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;

        //进行赋值操作
        if (flag == 1){
            itemHolder.itemSpec.setText("含更新服务"+specList.get(position).getSpec().get(0).getSpecvalue()+"年");
        }else if (flag == 2){
            itemHolder.itemSpec.setText("借阅时长"+specList.get(position).getSpec().get(0).getSpecvalue()+"月");
        }else if (flag == 3){
            itemHolder.itemSpec.setText("含更新服务"+specList.get(position).getSpec().get(0).getSpecvalue()+"年");
        }
        // isChecked 1 draws the selected style with red text; any other value draws the unselected
        // style with light gray text.
        if (specList.get(position).getIsChecked() == 1) {

            itemHolder.itemSpec.setBackgroundResource(R.drawable.order_pay_rectangle_shape);
            itemHolder.itemSpec.setTextColor(mContext.getResources().getColor(R.color.order_red));
        } else {

            itemHolder.itemSpec.setBackgroundResource(R.drawable.order_cancle_rectangle_shape);
            itemHolder.itemSpec.setTextColor(mContext.getResources().getColor(R.color.home_light_gray_text));
        }


    }

    //得到Item的条數
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (specList != null) {
            return specList.size();
        }
        return 0;
    }

    //点击监听
    OnItemClickListener onItemClickListener;

    //初始化  接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    //创建ViewHolder
    class ItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.item_spec)
        TextView itemSpec;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //设置监听,进行处理
            itemView.setOnClickListener(this);
        }


        /**
         * Clicks are dropped until setOnItemClickListener is called. getAdapterPosition can be
         * RecyclerView.NO_POSITION (-1) while an update is pending, and it is passed on unchanged.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                onItemClickListener.onItemClickListener(position);
            }
        }
    }

    /**
     * Index chosen by the latest changeState call, or -1 before the first call.
     */
    int lastPosition = -1;
    int mPosition;

    /**
     * Makes position the only checked row. Example with three beans where index 1 is checked:
     * changeState(2) clears index 1 and sets mPosition to 1, skips the lastPosition clear because
     * it is -1, then stores 2 and checks index 2. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public void changeState(int position) {
        for (int pos = 0; pos < specList.size(); pos++) {
            if (1 == specList.get(pos).getIsChecked()) {
                specList.get(pos).setIsChecked(0);
                mPosition = pos;
            }
        }
        // If the list shrank since the last call, lastPosition may point past its end, and falling
        // back to mPosition keeps the get below in range.
        if (lastPosition >= specList.size()) {
            lastPosition = mPosition;
        }
        if (lastPosition != -1) {
            specList.get(lastPosition).setIsChecked(0);
        }
        lastPosition = position;
        specList.get(position).setIsChecked(1);
        notifyDataSetChanged();
    }

    /**
     * Picks the label wording used in onBindViewHolder; rows that are already bound keep their old
     * label until they are bound again.
     */
    private int flag;
    public void setFlag(int flag) {
        this.flag = flag;
    }
}
