/*
 * Shows a score image from a url with a drawing palette and a text box group laid over it in a
 * scroll view, and mirrors what is drawn to another screen through the brush socket. Each finished
 * stroke is appended to paletteBeans, the whole list is emitted as a "screen" message and stored
 * in SQLite under the url, and initData draws the stored list again when the page opens. Text
 * layout changes go out as separate "screen" messages with state 4, and scrolling emits
 * "slideUpAndDown" with the vertical offset. open, rubber and close switch the overlays between
 * drawing, erasing and read-only, and onResume keeps both overlays the size of the image.
 */
package com.drararen.svc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.drararen.svc.App;
import com.drararen.svc.R;
import com.drararen.svc.Sqlist.PaletteModel;
import com.drararen.svc.Sqlist.PaletteModel_Table;
import com.drararen.svc.common.BaseFragment;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.CLassRoomBean;
import com.drararen.svc.model.InputBoxDataBean;
import com.drararen.svc.model.PaletteBean;
import com.drararen.svc.model.ScreenSendBean;
import com.drararen.svc.model.TextViewGroupBean;
import com.drararen.svc.utils.ThreadUtil;
import com.drararen.svc.view.ClassRoomPaletteOnClickListener;
import com.drararen.svc.view.MyScrollView;
import com.drararen.svc.view.PaletteView;
import com.drararen.svc.view.PathSendListener;
import com.drararen.svc.view.SaveLayoutInfoListener;
import com.drararen.svc.view.TextViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

public class ClassRoomScoreFragment extends BaseFragment implements CustomAdapt {
    @BindView(R.id.palette)
    PaletteView palette;
    @BindView(R.id.viewGroup)
    TextViewGroup viewGroup;
    @BindView(R.id.music_score)
    ImageView musicScore;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Read from the arguments in initView; queryData and savePaletteJson use it as the database
     * key, so strokes are stored per image.
     */
    private String url;
    /**
     * Every stroke of this page in the order it was added; delete removes by index from both this
     * list and the palette, so the two must keep the same order.
     */
    private ArrayList<PaletteBean> paletteBeans = new ArrayList<>();
    /**
     * Latest text layout from the box group, which update resends; it is an empty bean made in
     * initView until saveLayoutInfo replaces it.
     */
    private TextViewGroupBean textViewGroupBean;
    private String json = "{\"paletteViewLyout\":[{\"bottom\":0,\"left\":0,\"right\":0,\"top\":0},{\"bottom\":726,\"left\":219,\"right\":461,\"top\":379},{\"bottom\":1099,\"left\":403,\"right\":739,\"top\":729},{\"bottom\":567,\"left\":584,\"right\":820,\"top\":251}],\"styte\":[\"PALETTE\",\"ICOn\",\"ICOn\",\"ICOn\"],\"texts\":[\"12\",\"12\",\"12\"]}\n";
    private String studentId;

    /**
     * url is both the image to load and the key of the saved palette record; studentId tags every
     * socket message. Both are kept in the arguments too, so a page the system restores has them.
     */
    public ClassRoomScoreFragment(String url, String studentId) {
        this.url = url;
        this.studentId = studentId;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("studentId", studentId);
        setArguments(args);
    }

    /** For the system, which restores a page with the arguments it was made with. */
    public ClassRoomScoreFragment() {
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_class_room_score;
    }

    @Override
    protected void initView() {
        // Taken from the arguments rather than the constructor fields, so an instance the system
        // rebuilds with the empty constructor gets the same values.
        url = getArguments().getString("url");
        studentId = getArguments().getString("studentId");
        // Lets AutoSize honour CustomAdapt on fragments, so isBaseOnWidth and getSizeInDp apply to
        // this page.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        paletteEventListeners();
        textViewGroupBean = new TextViewGroupBean();
        viewGroup.setState(TextViewGroup.State.NOTEDITABLE);
        palette.setMode(PaletteView.Mode.NOTEDITABLE);
        // The page starts read-only with scrolling on; open and rubber turn scrolling off and
        // close turns it back on.
        scrollView.setScroll(true);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The vertical offset goes out as text on every scroll change, e.g. scrolling to
                // 240 px sends "240" together with studentId.
                ScreenSendBean screenSendBean = new ScreenSendBean(studentId, scrollY + "");
                String json = new Gson().toJson(screenSendBean);
                Log.e("LiMing", "onScroll: " + json);
                App.getBrushSocket().emit("slideUpAndDown", json);
            }
        });
    }

    /**
     * Outside listener that the box group's timer events are passed to; it may stay null, so each
     * forward checks it first.
     */
    private TextViewGroup.ViewGroupallback viewGroupallback;

    public void setViewGroupallback(TextViewGroup.ViewGroupallback viewGroupallback) {
        this.viewGroupallback = viewGroupallback;
    }

    /**
     * 事件监听
     */
    private void paletteEventListeners() {
        viewGroup.setState(TextViewGroup.State.NOTEDITABLE);
        palette.setMode(PaletteView.Mode.NOTEDITABLE);
        scrollView.setScroll(true);

        /**
         * 点击监听
         */
        viewGroup.setPaletteOnClickListener(new ClassRoomPaletteOnClickListener() {
            @Override
            public void restore(int index) {

                palette.undo();
            }

            @Override
            public void delete(int index) {
                // The stroke leaves the view and the list at the same index; remove throws if
                // index is past the end of paletteBeans.
                palette.delete(index);
                paletteBeans.remove(index);
                Log.e("LiMing", "delete: index " + index);
                Log.e("LiMing", "delete: getPaletteViewLyout " + textViewGroupBean.getPaletteViewLyout().size());
                Log.e("LiMing", "delete: getStyte " + textViewGroupBean.getStyte().size());
                // Resends the whole stroke list and the text layout so the receiver drops the
                // deleted stroke, and keeps the list without it.
                update();
                // Stores the shortened list so a reopened page does not draw the deleted stroke
                // again.
                savePaletteJson();

            }

            @Override
            public void compile(int index) {

                palette.undo();
            }
        });
        viewGroup.setViewGroupallback(new TextViewGroup.ViewGroupallback() {
            @Override
            public void closeTime() {
                Log.e("计时器", "关闭: ");
                // Timer events are forwarded only when setViewGroupallback has been called;
                // otherwise they are just logged.
                if (viewGroupallback != null) {
                    viewGroupallback.closeTime();
                }

            }

            @Override
            public void openTime() {
                Log.e("计时器", "开启: ");
                if (viewGroupallback != null) {

                    viewGroupallback.openTime();
                }
            }
        });

        /**
         * 画笔
         */
        palette.setPathSendListener(new PathSendListener() {
            @Override
            public void send(PaletteBean paletteBean) {
                Log.e("LiMing", "PaletteBean: " + new Gson().toJson(paletteBean));
                // Each stroke is appended and then the whole list is sent, not only the new
                // stroke, so the receiver always gets the full drawing; after a third stroke the
                // message holds three.
                paletteBeans.add(paletteBean);
                CLassRoomBean cLassRoomBean = new CLassRoomBean();
                cLassRoomBean.setPaletteBeanList(paletteBeans);
                for (int i = 0; i < paletteBeans.size(); i++) {
                    Log.e("LiMing", i + "send: " + new Gson().toJson(paletteBeans.get(i)));
                }

                // The payload is encoded twice: the CLassRoomBean becomes a JSON string, that
                // string is a field of ScreenSendBean, and ScreenSendBean is encoded again for the
                // socket.
                ScreenSendBean screenSendBean = new ScreenSendBean(studentId, new Gson().toJson(cLassRoomBean));
                String json = new Gson().toJson(screenSendBean);
                Log.e("LiMing", "send: ");
                App.getBrushSocket().emit("screen", json);
                // Saves after every stroke, so the database holds the same list that was just
                // sent.
                savePaletteJson();
            }
        });
        viewGroup.setSaveLayoutInfoListener(new SaveLayoutInfoListener() {
            @Override
            public void saveLayoutInfo(TextViewGroupBean textViewGroupBean) {
                // Kept so update can resend the latest layout; the field is reached through the
                // outer class because the parameter has the same name.
                ClassRoomScoreFragment.this.textViewGroupBean = textViewGroupBean;
                CLassRoomBean cLassRoomBean = new CLassRoomBean();
                cLassRoomBean.setTextViewGroupBean(textViewGroupBean);
                // State 4 marks a text layout message; update sends the stroke list with state 0
                // and the layout with state 4.
                cLassRoomBean.setState(4);

                ScreenSendBean screenSendBean = new ScreenSendBean(studentId, new Gson().toJson(cLassRoomBean));
                String json = new Gson().toJson(screenSendBean);
                App.getBrushSocket().emit("screen", json);
            }
        });
        palette.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    private void getText() {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (palette.getWidth() >= 0 && palette.getHeight() >= 0) {
                        for (PaletteBean paletteBean : paletteBeans) {
                            if (paletteBean != null && palette != null) {
                                continue;
                            }
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("LiMing", "setPath: ");
                                    palette.setPath(paletteBean);
                                }
                            });
                            return;
                        }
                    } else {
                        run();
                    }
                    wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("li", "run: ");
            }
        });
        th.start();
    }

    /**
     * 读取传过来的json
     */
    @Override
    protected void initData() {
        // Runs asynchronously; the box choices are set only when the reply arrives with code
        // "200", compared as text.
        queryInputBoxData();
        if (!TextUtils.isEmpty(url)) {
            // fitCenter scales the whole image into the view; onResume then sizes both overlays to
            // the view's measured size.
            Glide.with(getActivity()).load(url).fitCenter().into(musicScore);
        }
        // The strokes saved for this page are drawn again and kept as its list.
        PaletteModel saved = queryData(url);
        if (saved != null) {
            // The stored JSON is the CLassRoomBean written by savePaletteJson; its strokes are
            // added to the list before drawing, so later sends, deletes and saves include them.
            paletteBeans.addAll(new Gson().fromJson(saved.getPaletteJson(), CLassRoomBean.class).getPaletteBeanList());
            for (PaletteBean paletteBean : paletteBeans) {
                palette.setPath(paletteBean);
            }
        }
        TextViewGroupBean textViewGroupBean = new Gson().fromJson(json, TextViewGroupBean.class);
    }

    private void queryInputBoxData() {
        HashMap<String, String> params = new HashMap<>();
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.queryInputBoxData, params, InputBoxDataBean.class,
                new HttpInterface<InputBoxDataBean>() {
                    @Override
                    public void onSuccess(InputBoxDataBean bean) {
                        if (bean.getCode().equals("200")) {
                            ArrayList<String> stringList = new ArrayList<String>();
                            // Keeps each item's codeName in reply order, e.g. items A then B give
                            // the list A, B, which becomes the box group's choices.
                            for (InputBoxDataBean.DataBean dataBean : bean.getData()) {
                                stringList.add(dataBean.getCodeName());
                            }
                            viewGroup.setData(stringList);
                        }
                    }

                    @Override
                    public void onErro(Exception erro) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 动态调整view的大小
         */
        musicScore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("musicScore", "onGlobalLayout: " + musicScore);
                // musicScore is set to null when the views are unbound, so a layout pass after
                // that returns here.
                if (musicScore == null) {
                    return;
                }
                int musicWidth = musicScore.getWidth();
                int musicHeight = musicScore.getHeight();
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // Layout params are set only when the size differs, because setLayoutParams asks
                // for another layout pass and this callback runs again; e.g. an image of 1080 by
                // 2400 resizes both overlays once, and the next pass finds them equal and changes
                // nothing.
                if (layoutParams.height != musicHeight || layoutParams.width != musicWidth) {
                    layoutParams.width = musicWidth;
                    layoutParams.height = musicHeight;
                    viewGroup.setLayoutParams(layoutParams);
                }
                ViewGroup.LayoutParams palette_layout = palette.getLayoutParams();
                if (palette_layout.height != musicHeight || palette_layout.width != musicWidth) {
                    palette_layout.width = musicWidth;
                    palette_layout.height = musicHeight;
                    palette.setLayoutParams(palette_layout);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With CustomAdapt, AutoSize scales this page against a design width of 768 dp instead of the
     * app's default.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 768;
    }

    /**
     * 开启 画笔
     */
    public void open() {
        // Box group and palette both enter their drawing state, and scrolling stays off until
        // close is called.
        viewGroup.setState(TextViewGroup.State.BRUSH);
        palette.setMode(PaletteView.Mode.DRAW);
        scrollView.setScroll(false);
    }

    /**
     * 关闭所有能写的
     */
    public void close() {
        viewGroup.setState(TextViewGroup.State.NOTEDITABLE);
        palette.setMode(PaletteView.Mode.NOTEDITABLE);
        scrollView.setScroll(true);
    }

    /**
     * 开启屏幕橡皮
     */
    public void rubber() {
        // Both overlays enter their eraser state; scrolling stays off as in open.
        viewGroup.setState(TextViewGroup.State.ERASER);
        palette.setMode(PaletteView.Mode.ERASER);
        scrollView.setScroll(false);
    }


    /**
     * 重新发送画板和布局信息
     */
    public void update() {
        for (int i = 0; i < paletteBeans.size(); i++) {
            Log.e("LiMing", i + "update: " + new Gson().toJson(paletteBeans.get(i)));
        }


        // Two screen messages go out in this order: the stroke list with state 0, then the text
        // layout with state 4.
        CLassRoomBean cLassRoomBean = new CLassRoomBean();
        cLassRoomBean.setState(0);
        cLassRoomBean.setPaletteBeanList(paletteBeans);
        ScreenSendBean screenSendBean = new ScreenSendBean(studentId, new Gson().toJson(cLassRoomBean));
        String json = new Gson().toJson(screenSendBean);
        App.getBrushSocket().emit("screen", json);
        CLassRoomBean cLassRoomBean2 = new CLassRoomBean();
        cLassRoomBean2.setState(4);
        // textViewGroupBean is the empty bean from initView until the box group has reported a
        // layout.
        cLassRoomBean2.setTextViewGroupBean(textViewGroupBean);
        ScreenSendBean screenSendBean2 = new ScreenSendBean(studentId, new Gson().toJson(cLassRoomBean2));
        String json2 = new Gson().toJson(screenSendBean2);
        App.getBrushSocket().emit("screen", json2);
    }

    /**
     * View是否有数据
     */
    public Boolean getViewGroupState() {
        // True only when isRestorecompile is false and isShowcompile returns true; the result is
        // never null.
        if (!viewGroup.isRestorecompile && viewGroup.isShowcompile()) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * 将画板信息存保存到数据库,键 是 url
     */
    public void savePaletteJson() {
        // The whole current list is stored each time, in the same CLassRoomBean form that initData
        // reads back.
        CLassRoomBean cLassRoomBean = new CLassRoomBean();
        cLassRoomBean.setPaletteBeanList(paletteBeans);
        PaletteModel record = queryData(url);
        // One record per url: the first save inserts it, later saves update its JSON in place.
        if (record == null) {
            PaletteModel paletteModel = new PaletteModel();
            paletteModel.setUrl(url);
            paletteModel.setPaletteJson(new Gson().toJson(cLassRoomBean));
            paletteModel.insert();

        } else {
            record.setPaletteJson(new Gson().toJson(cLassRoomBean));
            record.update();
        }


    }

    /**
     * 查询
     */
    public PaletteModel queryData(String url) {
        // querySingle gives the first record whose url matches, or null when there is none.
        return SQLite.select()
                .from(PaletteModel.class)
                .where(PaletteModel_Table.url.is(url))
                .querySingle();
    }

    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
