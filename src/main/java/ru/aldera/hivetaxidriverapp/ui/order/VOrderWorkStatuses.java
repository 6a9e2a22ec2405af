/*
 * Custom FrameLayout that shows five order stages, each with an icon and a circular progress view.
 * Each constructor calls initView, which first inflates the layout into this view and then binds
 * the ten fields through ButterKnife.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.VCircleProgressbar;

public class VOrderWorkStatuses extends FrameLayout {
    /**
     * Filled by ButterKnife.inject from the inflated layout; null until initView has run.
     */
    @InjectView(R.id.v_order_work_stat_stage1_icon) ImageView vOrderWorkStatStage1Icon;
    @InjectView(R.id.v_order_work_stat_stage2_icon) ImageView vOrderWorkStatStage2Icon;
    @InjectView(R.id.v_order_work_stat_stage3_icon) ImageView vOrderWorkStatStage3Icon;
    @InjectView(R.id.v_order_work_stat_stage4_icon) ImageView vOrderWorkStatStage4Icon;
    @InjectView(R.id.v_order_work_stat_stage5_icon) ImageView vOrderWorkStatStage5Icon;
    @InjectView(R.id.v_order_work_stat_stage1_progress) VCircleProgressbar vOrderWorkStatStage1Progress;
    @InjectView(R.id.v_order_work_stat_stage2_progress) VCircleProgressbar vOrderWorkStatStage2Progress;
    @InjectView(R.id.v_order_work_stat_stage3_progress) VCircleProgressbar vOrderWorkStatStage3Progress;
    @InjectView(R.id.v_order_work_stat_stage4_progress) VCircleProgressbar vOrderWorkStatStage4Progress;
    @InjectView(R.id.v_order_work_stat_stage5_progress) VCircleProgressbar vOrderWorkStatStage5Progress;

    public VOrderWorkStatuses(Context context) {
        super(context);
        initView();
    }

    public VOrderWorkStatuses(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VOrderWorkStatuses(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children, where inject
        // then finds them. Swapping the two steps would leave the required views missing.
        inflate(getContext(), R.layout.v_order_work_statuses, this);
        ButterKnife.inject(this);
    }
}
