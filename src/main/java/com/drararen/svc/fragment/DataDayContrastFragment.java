/*
 * Shows three cards that open a drop-down popup and a row that opens an endurance dialog. Each
 * click inflates a fresh popup layout and builds a fresh window through getPopupWindow, so nothing
 * is kept between clicks. The click method is wired to the views by the binding class, and
 * initData and initView do nothing.
 */
package com.drararen.svc.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseFragment;
import com.drararen.svc.utils.DpUtils;
import com.drararen.svc.widght.dialog.presenter.OnStudentOnClick;
import com.drararen.svc.widght.dialog.utils.EnduranceUtil;

public class DataDayContrastFragment extends BaseFragment {
    @BindView(R.id.first_date)
    CardView firstDate;
    @BindView(R.id.second_date)
    CardView secondDate;
    @BindView(R.id.classes)
    CardView classes;


    @Override
    protected int initLayout() {
        return R.layout.fragment_data_day_contrast;
    }

    @OnClick({R.id.first_date, R.id.second_date, R.id.linear3, R.id.classes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_date:

                // The popup is shifted 6 dp to the left of the card, converted to pixels for this
                // screen's density.
                getPopupWindow(LayoutInflater.from(mContext).inflate(R.layout.data_day_contrast_popupwindow_item, null)).showAsDropDown(firstDate, -DpUtils.dip2px(mContext, 6.0f), 0);

                break;
            case R.id.second_date:
                getPopupWindow(LayoutInflater.from(mContext).inflate(R.layout.data_day_contrast_popupwindow_item, null)).showAsDropDown(secondDate, -DpUtils.dip2px(mContext, 6.0f), 0);

                break;
            case R.id.linear3:
                // Both dialog callbacks are empty, so a choice in the dialog changes nothing on
                // this page.
                EnduranceUtil.showEnduranceDialog(mContext, new OnStudentOnClick() {
                    @Override
                    public void onClickGridViewOnClick(int position) {

                    }

                    @Override
                    public void onClickUnbindViewOnclick() {

                    }
                });
                break;
            case R.id.classes:
                // Unlike the date cards, this popup opens right under the card with no offset.
                getPopupWindow(LayoutInflater.from(mContext).inflate(R.layout.data_day_contrast_popupwindow_item, null)).showAsDropDown(classes);

                break;
            default:
                // Only the four listed ids are wired to this method, so this branch runs only if
                // another view is bound to it.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Returns a new window on each call, sized to its content, with a transparent background so
     * only the inflated layout shows, and focusable so it takes input while open.
     */
    public PopupWindow getPopupWindow(View contentView) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        return popupWindow;
    }
}
