package com.drararen.svc.widght.dialog.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.widght.dialog.ChangeCLassFragment;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @类说明 老师指导界面" 修改班级时显示"
 */
public class ChangeClassUtil {
    /**
     * Skips when already visible. The cached dialog gets a new listener bound to this call's name,
     * head and callback.
     */
    public static void showChangeClass(final FragmentActivity context, String head,
                                       String name,OnCheckPre onCheckPre) {
        if (ChangeCLassFragment.getInstance("1").isVisible()) {
            return;
        }
        ChangeCLassFragment.getInstance("1").setConvertListener(new ChangeCLassFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.name,name);
                CircleImageView heads = holder.getView(R.id.head);
                // An empty or null head URL skips loading and keeps the layout's image.
                if (!TextUtils.isEmpty(head)) {
                    Glide.with(context).load(head).into(heads);
                }
                holder.setOnClickListener(R.id.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // back closes the dialog without calling onCheck.
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.temporary, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // temporary reports true and fixed reports false. The callback runs before
                        // the dialog is dismissed.
                        if (onCheckPre!=null){
                            onCheckPre.onCheck(true);
                        }
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.fixed, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCheckPre!=null){
                            onCheckPre.onCheck(false);
                        }
                        dialog.dismiss();
                    }
                });


            }
        }).setDimAmount(0.5f).setMargin(32).setHeight(491).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(false).setShowBottom(false).show(context.getSupportFragmentManager());
    }
}
