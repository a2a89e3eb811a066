/*
 * Runs the real-name check screen: the user picks a photo of each side of an ID card,
 * PhotoUploadingHelper compresses it, PicUtil turns the file into Base64, and parsingImg sends it
 * to a recognition request whose reply fills the name and ID-number fields and the stored card
 * data. The submit button's look follows checkEnterState(), which runs again after typing, after
 * each photo result and after the agreement box is toggled. Submitting also needs both recognition
 * replies, then posts the typed fields, the card details read and both Base64 images. The screen
 * closes itself in onResume when no login value is stored.
 */
package com.torsanix.huandian.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.mine.ServiceAgreementWebActivity;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.my.FrontSideOfIdCardBean;
import com.torsanix.huandian.bean.my.ReverseSideOfIdCard;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.PhotoUploadingHelper;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.utils.picutil.PicUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 实名认证
 *
 * */
public class AuthentiactionActivity extends BaseActivity {

    @BindView(R.id.img_pzheng)
    ImageView pzhengIv;//正面
    @BindView(R.id.img_pfan)
    ImageView pfanIv;//反面
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_idcard)
    EditText cardEt;
    @BindView(R.id.id_tv_authentiaction_enable1)
    TextView authentiactionEnable1Tv;
    @BindView(R.id.tv_submit)
    TextView submit;

    private Drawable drawableLeft;
    private boolean agreement = false;
    private PhotoUploadingHelper helper;
    /**
     * Base64 of each side's compressed photo; checkEnterState treats an empty or null value as
     * that side not yet uploaded.
     */
    private String cardFace, cardBack;
    /**
     * Local path of the compressed photo picked for each side, keyed 0 for the front and 1 for the
     * back; a new pick replaces the earlier path for that side.
     */
    private Map<Integer, String> idCardList = new HashMap<>();
    private List<String> identifyList = new ArrayList<>();
    /**
     * Recognition results for the two sides; null means no reply has arrived yet or the last
     * attempt failed, and onSubmitClick refuses to send while either is null.
     */
    private FrontSideOfIdCardBean frontSideOfIdCardBean;
    private ReverseSideOfIdCard reverseSideOfIdCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentiaction;
    }

    @Override
    protected void loadData() {
        // The helper must exist before any photo comes back, because onActivityResult uses it
        // straight away.
        helper = PhotoUploadingHelper.getInstance();
    }

    @Override
    public void initEvent() {
        registerEventBus();
    }

    /**
     * Both card images share this handler; the clicked view's id picks the request code that
     * onActivityResult later uses to tell the sides apart.
     */
    @OnClick(value = {R.id.img_pzheng, R.id.img_pfan})
    void onIdCardClick(final View view) {
        // Storage and camera permissions are requested first; if they are denied nothing opens,
        // and the user can only tap again.
        Acp.getInstance(AuthentiactionActivity.this.mContext.getApplicationContext())
                .request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The gallery lets the user pick one compressed image; tapping img_pzheng
                        // asks for request code 0 (front) and img_pfan for 1 (back).
                        PictureSelector.create(AuthentiactionActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(1)
                                .compress(true)
                                .forResult(R.id.img_pzheng == view.getId() ? 0 : 1);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
    }

    @OnClick(value = {R.id.tv_submit})
    void onSubmitClick() {
        // checkEnterState both repaints the button and returns whether all inputs are present, so
        // a tap on the grey button does nothing here.
        if (checkEnterState()) {
            // The typed fields may be filled by hand, but the sex, birthday, nation, address and
            // validity dates come only from the recognition replies, so both must have arrived.
            if (frontSideOfIdCardBean == null) {
                ToastUtils.showShort(this, "身份证正面识别失败，请重新上传");
                return;
            }
            if (reverseSideOfIdCard == null) {
                ToastUtils.showShort(this, "身份证反面识别失败，请重新上传");
                return;
            }
            String name = nameEt.getText().toString();
            String card = cardEt.getText().toString();
            showLoading();
            Map<String, String> params = new HashMap<>();
            // user_seq comes from the stored "userseq" value, with an empty string as the default.
            params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
            params.put("user_name", name);
            params.put("user_cardId", card);
            params.put("user_sex", frontSideOfIdCardBean.getUserSex());
            params.put("user_birthday", frontSideOfIdCardBean.getUserBirthday());
            params.put("user_nation", frontSideOfIdCardBean.getUserNation());
            params.put("user_address", frontSideOfIdCardBean.getUserAddress());
            params.put("issue_date", reverseSideOfIdCard.getIssueDate());
            params.put("final_date", reverseSideOfIdCard.getFinalDate());
            params.put("issue_org", reverseSideOfIdCard.getIssueOrg());
            params.put("card_face", cardFace);
            params.put("card_back", cardBack);
            // No bean class is passed, so the success handler ignores the reply body.
            OkHttpUtils(Interface.getCardRealNameAuthBody(), params, null, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T t) {
                    dismissLoading();
                    // Marks the user as verified locally, then closes with RESULT_OK for the caller.
                    // The failure and error paths only hide the loading view and keep the screen open.
                    HuanDianApplication.sDataKeeper.put("realnamestring", "YES");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    dismissLoading();
                }

                @Override
                public void onErroCallback(int code, String message) {
                    dismissLoading();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher needs nameEt and cardEt to be bound already, which is why it is added after
        // super.onCreate.
        nameEt.addTextChangedListener(textWatcher);
        cardEt.addTextChangedListener(textWatcher);
    }

    /**
     * 监听输入状态
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkEnterState();
        }
    };

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous image and data in place.
        if (RESULT_OK == resultCode) {
            // Because the gallery allows only one pick, the first entry is the chosen image, and
            // its compressed path is used since compression was requested.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The request code maps to the side: 0 goes to key 0 and the front image view, any
            // other code to key 1 and the back view; for example, picking from img_pfan gives code
            // 1, key 1, pfanIv and mark 1.
            idCardList.put(0 == requestCode ? 0 : 1, selectList.get(0).getCompressPath());
            Glide.with(mContext).load(idCardList.get(0 == requestCode ? 0 : 1)).into(0 == requestCode ? pzhengIv : pfanIv);
            // The mark passed in comes back in succ, so the callback knows which side's Base64 to
            // fill without reading requestCode.
            helper.with(AuthentiactionActivity.this.mContext.getApplicationContext())
                    .setImageParsing(idCardList.get(0 == requestCode ? 0 : 1))
                    .setNeedCompress(true)
                    .setMark(0 == requestCode ? 0 : 1)
                    .setCallBack(new PhotoUploadingHelper.onCallBackListener() {
                        @Override
                        public void succ(File file, int mark) {
                            if (mark == 0) {
                                cardFace = PicUtil.imageToBase64(file.getPath());
                            } else {
                                cardBack = PicUtil.imageToBase64(file.getPath());
                            }
                            // Recognition runs only after the Base64 string for that side is
                            // stored, so checkEnterState can already see the photo while the reply
                            // is pending.
                            parsingImg(mark == 0 ? cardFace : cardBack, mark);
                        }

                        @Override
                        public void error(String e) {
                            // The side's earlier photo and reading no longer match the one shown,
                            // so they are dropped and the user is asked for another.
                            if (0 == requestCode) {
                                cardFace = null;
                                frontSideOfIdCardBean = null;
                                ToastUtils.showShort(AuthentiactionActivity.this, "身份证正面识别失败，请重新上传");
                            } else {
                                cardBack = null;
                                reverseSideOfIdCard = null;
                                ToastUtils.showShort(AuthentiactionActivity.this, "身份证反面识别失败，请重新上传");
                            }
                            // Clearing a side's Base64 greys out the submit button again.
                            checkEnterState();
                        }
                    }).parsing();
        }
    }

    /**
     * Sends one side's Base64 image for recognition: mark 0 asks for "face" and fills
     * frontSideOfIdCardBean, mark 1 asks for "back" and fills reverseSideOfIdCard; a null string
     * sends nothing.
     */
    private void parsingImg(String baseStr, int mark) {
        if (baseStr == null)
            return;
        switch (mark) {
            case 0://身份证正面
                // Clearing the fields and the old front result first means that, until the reply
                // comes, nothing read from an earlier front photo stays on screen or gets
                // submitted.
                nameEt.setText("");
                cardEt.setText("");
                frontSideOfIdCardBean = null;
                Map<String, String> params = new HashMap<>();
                params.put("pic_Code", baseStr);
                params.put("face_or_back", "face");
                OkHttpUtils(Interface.getValidationFrontSideOfBody(), params, FrontSideOfIdCardBean.class, new JsonRespons() {
                    @Override
                    public <T> void onSuccessCallback(int statusCode, T t) {
                        dismissLoading();
                        if (t != null) {
                            frontSideOfIdCardBean = (FrontSideOfIdCardBean) t;
                            // Only non-null fields are copied, so a reply missing the name or ID
                            // number leaves that field empty for the user to type.
                            if (frontSideOfIdCardBean.getUserName() != null) {
                                nameEt.setText(frontSideOfIdCardBean.getUserName());
                            }
                            if (frontSideOfIdCardBean.getUserCardId() != null) {
                                cardEt.setText(frontSideOfIdCardBean.getUserCardId());
                            }
                            checkEnterState();
                        }
                    }

                    @Override
                    public void onFailureCallback(int statusCode, String head) {
                        dismissLoading();
                    }

                    @Override
                    public void onErroCallback(int code, String message) {
                        dismissLoading();
                    }
                });
                break;

            case 1://身份证反面
                // The old back result is dropped before the request, so a failed reply leaves
                // submit blocked by the null check.
                reverseSideOfIdCard = null;
                showLoading();
                Map<String, String> paramsBack = new HashMap<>();
                paramsBack.put("pic_Code", baseStr);
                paramsBack.put("face_or_back", "back");
                OkHttpUtils(Interface.getValidationReverseSideOfBody(), paramsBack, ReverseSideOfIdCard.class, new JsonRespons() {
                    @Override
                    public <T> void onSuccessCallback(int statusCode, T t) {
                        // The loading view is hidden in all three outcomes, whatever the reply.
                        dismissLoading();
                        if (t != null) {
                            reverseSideOfIdCard = (ReverseSideOfIdCard) t;
                            checkEnterState();
                        }
                    }

                    @Override
                    public void onFailureCallback(int statusCode, String head) {
                        dismissLoading();
                    }

                    @Override
                    public void onErroCallback(int code, String message) {
                        dismissLoading();
                    }
                });
                break;
        }
    }

    /**
     * Returns true only when the agreement box is ticked, the name and ID-number fields are
     * non-empty and both sides' Base64 images are present, and swaps the submit background to
     * match; the recognition results are not checked here.
     */
    private boolean checkEnterState() {
        boolean enterStatus;
        if (!agreement || TextUtils.isEmpty(nameEt.getText()) || TextUtils.isEmpty(cardEt.getText())
                || TextUtils.isEmpty(cardFace) || TextUtils.isEmpty(cardBack)) {
            submit.setBackgroundResource(R.drawable.btn_sub_code2);
            enterStatus = false;
        } else {
            submit.setBackgroundResource(R.drawable.btn_sub_code);
            enterStatus = true;
        }
        return enterStatus;
    }

    @OnClick(value = {R.id.id_tv_authentiaction_enable1})
    void agreement() {
        if (agreement) {
            agreement = false;
            // 使用代码设置图片
            drawableLeft = getApplicationContext().getResources().getDrawable(
                    R.mipmap.checkbox);
            authentiactionEnable1Tv.setCompoundDrawablesWithIntrinsicBounds(
                    drawableLeft, null, null, null);
        } else {
            agreement = true;
            // 使用代码设置图片
            drawableLeft = getApplicationContext().getResources().getDrawable(
                    R.mipmap.checkboxpress);
            authentiactionEnable1Tv.setCompoundDrawablesWithIntrinsicBounds(
                    drawableLeft, null, null, null);
        }
        checkEnterState();
    }

    /*实名认证服务协议及隐私条约*/
    @OnClick(value = {R.id.id_tv_authentiaction_enable2})
    void authentiactionAgreement() {
        Map<String, String> map = new HashMap<>();
        map.put("webInfo", Constants.AGREEMENTREALNAME);
        map.put("webTitle", "隐私政策");
        openActivity(ServiceAgreementWebActivity.class, map);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored "islogin" value is read with an empty default; an empty value closes the
        // screen each time it comes to the front.
        if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netSucc(NetSuccEvent netSuccEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
