/*
 * Shows the invite code saved under "userinvitecv" and a QR image made from a fixed invite URL
 * followed by that code, and lets the user copy the code to the clipboard. loadData reads the
 * code, renders a 400 by 400 bitmap, turns it into PNG bytes for Glide and wraps the same bitmap
 * in a UMImage. initEvent registers for EventBus and wires the title bar's right action to
 * clickUMShare with this class's name as the tag. A NetSuccEvent carrying that same name makes
 * ZXingImv reread the code and rebuild the label and QR image.
 */
package com.torsanix.huandian.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.zxingUtil;
import com.torsanix.huandian.view.TitleBar;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_copy)
    TextView imgCopy;
    @BindView(R.id.img_ewm)
    ImageView imgEWM;
    /**
     * Invite code last read from the store; it is an empty string when the key is absent.
     */
    private String inviteCv;
    /**
     * QR bitmap; ZXingImv rebuilds it only when this and image are already set by loadData.
     */
    private Bitmap bitmap;
    /**
     * Share image wrapping the current QR bitmap, replaced each time the bitmap is rebuilt.
     */
    private UMImage image;
    private Toast toast;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitefriends;
    }

    @Override
    protected void loadData() {
        inviteCv = HuanDianApplication.sDataKeeper.get("userinvitecv", "");
        tvNum.setText(inviteCv);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The QR content is the base URL with the code appended, so code ABC encodes INVITECODEURL
        // + "ABC".
        bitmap = zxingUtil.createBitmap(Constants.INVITECODEURL + inviteCv,
                400, 400);
        // PNG is lossless, so the quality of 100 has no effect; the byte array is what Glide loads
        // into imgEWM.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 字节数组
        byte[] bitmapByte = baos.toByteArray();

        Glide.with(mContext)
                .load(bitmapByte)
                .into(imgEWM);

        // Keeps the same bitmap for the share action, so sharing shows the code on screen.
        image = new UMImage(this, bitmap);
        titleBar.removeRightIcon();
    }

    @Override
    public void initEvent() {
        registerEventBus();
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tag is the same string ZXingImv compares NetSuccEvent messages against.
                clickUMShare("InviteFriendsActivity");
            }
        });
        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", tvNum.getText().toString());
                cm.setPrimaryClip(mClipData);

                // Created with no text and then given it through setText, so the message comes
                // from the next line.
                toast = Toast.makeText(InviteFriendsActivity.this, null, Toast.LENGTH_SHORT);
                toast.setText("复制成功！");
                // Shows the toast through a main-looper Handler, so show() runs on the UI thread
                // after this click handler returns.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        toast.show();
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so views can be changed directly; events with any other
     * message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZXingImv(NetSuccEvent netSuccEvent) {
        if ("InviteFriendsActivity".equals(netSuccEvent.getMessage())) {
            LogUtil.e("hgr===", "Friends");
            inviteCv = HuanDianApplication.sDataKeeper.get("userinvitecv", "");
            // Guards the label in case the bound view has already been cleared.
            if (tvNum != null){
                tvNum.setText(inviteCv);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Skips the rebuild until loadData has made the first bitmap and share image.
            if (bitmap != null && image != null) {
                bitmap = zxingUtil.createBitmap(Constants.INVITECODEURL + inviteCv,
                        400, 400);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // 字节数组
                byte[] bitmapByte = baos.toByteArray();

                Glide.with(mContext)
                        .load(bitmapByte)
                        .into(imgEWM);

                image = new UMImage(this, bitmap);
            }

        }
    }
}
