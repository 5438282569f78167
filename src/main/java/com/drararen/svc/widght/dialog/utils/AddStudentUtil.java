package com.drararen.svc.widght.dialog.utils;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.MyStudentsRequestAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.event.MainInitStudentEvent;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.MyStudentsRequestBean;
import com.drararen.svc.model.SmsCodeBean;
import com.drararen.svc.utils.PhoneNumberVerificationUtils;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.AddStudentFragment;
import com.drararen.svc.widght.dialog.presenter.OnTextPre;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @类说明 学生添加老师 和老师添加学生
 */
public class AddStudentUtil {
    /**
     * Shared by all calls. It is replaced by each successful request and read by the item click
     * handler.
     */
    private static List<MyStudentsRequestBean.DataBean> data;

    /**
     * Does nothing while the dialog is visible. Each call replaces the listener on the cached
     * instance, so binding uses this call's context and onTextPre.
     */
    public static void showAddStudent(final FragmentActivity context,
                                      OnTextPre onTextPre) {
        if (AddStudentFragment.getInstance("1").isVisible()) {
            return;
        }
        AddStudentFragment.getInstance("1").setConvertListener(new AddStudentFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextInputEditText phone = holder.getView(R.id.et_phone);

                View title = holder.getView(R.id.title);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // Requests pending bind requests each time the view is bound. Title and list keep
                // their layout visibility until the reply arrives.
                getMyStudentsRequest(context,recyclerView,title);

                holder.setOnClickListener(R.id.btn_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextInputEditText phone = holder.getView(R.id.et_phone);
                        // The text goes to the callback without any check, then the dialog closes
                        // and the field is cleared.
                        if (onTextPre != null) {
                            onTextPre.onText(phone.getText().toString());
                        }
                        dialog.dismiss();
                        phone.setText("");
                    }
                });
                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        phone.setText("");
                    }
                });
                holder.setOnClickListener(R.id.call_students, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials only when the text passes the phone check. Otherwise the tap does
                        // nothing.
                        if (PhoneNumberVerificationUtils.IsPhone(phone.getText().toString())) {
                            CallPhoneUtil.showCall(context, "学生电话：", phone.getText().toString());
                        }
                    }
                });
            }
        }).setDimAmount(0.5f).setMargin(32).setHeight(491).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(false).setShowBottom(false).show(context.getSupportFragmentManager());
    }
    /**
     * 老师获取待处理的请求
     */
    private static void getMyStudentsRequest(FragmentActivity context, RecyclerView recyclerView, View title) {
        HashMap<String, String> map = new HashMap<>();
        // The teacher id is the stored user id.
        map.put("teacherId", SpUtlis.getUserId());
        OkhttpGsonUtils.getInstance().postStudentData((BaseActivity) context, false, Api.getUnhandledBind, map, MyStudentsRequestBean.class,new HttpInterface<MyStudentsRequestBean>() {
            private MyStudentsRequestAdapter myStudentsRequestAdapter;

            @Override
            public void onSuccess(MyStudentsRequestBean bean) {
                if (bean.getCode().equals("200")) {
                    data = bean.getData();
                    // Title and list are shown only for a non-empty result. A null or empty list
                    // leaves them as they were.
                    if (data!=null&&data.size()>0){
                        recyclerView.setVisibility(View.VISIBLE);
                        title.setVisibility(View.VISIBLE);
                    }
                    myStudentsRequestAdapter = new MyStudentsRequestAdapter(R.layout.layout_unprocessed_student, data, (BaseActivity) context);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(myStudentsRequestAdapter);
                    myStudentsRequestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Inside this handler view is the tapped child, not the title passed
                            // in.
                            switch (view.getId()) {
                                case R.id.agree://同意
                                    Log.e("王小明", "onItemChildClick: agree");
                                    addStudent(data.get(position).getStudentId(), (BaseActivity) context);
                                    break;
                                case R.id.refused://拒绝
                                    refuseStudent(data.get(position).getStudentId(), (BaseActivity) context);
                                    break;
                            }
                            //消息已处理
                            messageHandle(data.get(position).getMessageId(), (BaseActivity) context);
                            // Removal must come after messageHandle, which reads the message id at
                            // this position. Any tapped child, not only agree or refused, marks
                            // the message handled and drops the row.
                            data.remove(position);
                            myStudentsRequestAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // A non-200 code hides the title and leaves the list untouched.
                    title.setVisibility(View.GONE);
                }

            }

            @Override
            public void onErro(Exception ex) {
                title.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Marks one message handled. Success changes nothing, and failure shows the exception message.
     */
    private static void messageHandle(String messageId, final BaseActivity mContext) {

        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.messageHandle, map, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode().equals("200")) {

                }
            }

            @Override
            public void onErro(Exception ex) {
                mContext.showToast(ex.getMessage());
            }
        });
    }
    /**
     * 老师同意学生添加
     *
     * @param studentId
     * @param mContext
     */
    private static void addStudent(String studentId, final BaseActivity mContext) {
        HashMap<String, String> map = new HashMap<>();
        map.put("teacherId", SpUtlis.getUserId());
        map.put("studentId", studentId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.sendAddStudentAgree, map, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel bean) {
                if (bean.getCode().equals("200")) {
                    Log.e("王小明", "onSuccess: 学生添加成功");
                    mContext.showToast("已发送");
                    // On code 200, posts MainInitStudentEvent so subscribers reload the student
                    // list. A failed request shows a toast.
                    EventBus.getDefault().post(new MainInitStudentEvent());
                }
            }

            @Override
            public void onErro(Exception ex) {
                mContext.showToast("添加失败");
            }
        });
    }
    /**
     * 老师拒绝学生添加
     *
     * @param studentId
     * @param mContext
     */
    private static void refuseStudent(String studentId, final BaseActivity mContext) {
        Log.e("王小明", "拒绝: ");

        HashMap<String, String> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("teacherId", SpUtlis.getUserId());
        // A failed request shows a toast.
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.sendAddStudentRefuse, map, SmsCodeBean.class, new HttpInterface<SmsCodeBean>() {
            @Override
            public void onSuccess(SmsCodeBean bean) {
                if (bean != null) {
                    if ("200".equals(bean.getCode())) {
                        mContext.showToast("已拒绝");
                    }
                }
            }

            @Override
            public void onErro(Exception ex) {
                mContext.showToast("添加失败");
            }
        });
    }

}
