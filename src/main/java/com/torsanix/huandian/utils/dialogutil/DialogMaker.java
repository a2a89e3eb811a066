/*
 * Builds and shows four modal dialogs, and each one goes through the same steps: create a Dialog
 * with the shared rounded style, bind it to the calling Activity, inflate a layout, fill its text
 * views, attach click listeners, then set the cancel rules, set the content and show it. Each
 * method returns a Dialog that is already visible, so the caller keeps it in order to dismiss it.
 * Button labels and most body text arrive as String arrays, and each method fixes the order of the
 * slots. The registration dialog also starts a three-second timer, keeps it in a static field and
 * signals the timer's end with an app-wide broadcast instead of closing the dialog.
 */
package com.torsanix.huandian.utils.dialogutil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.changequery.ChangeQueryTodealBean;

public class DialogMaker {
    /**
     * Holds the timer most recently started by showRegSuccDialog; each call replaces this
     * reference.
     */
    public static CountDownTimer countDownTimer;

    /**
     * 注册成功Dialog
     */
    public static Dialog showRegSuccDialog(Context context, boolean isCanCancelabel, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyleAgreeProtocol);
        // The context must be an Activity; any other Context throws ClassCastException at this
        // cast.
        dialog.setOwnerActivity((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_register, null);
        ImageView iv = view.findViewById(R.id.img_close);
        TextView tv = view.findViewById(R.id.id_tv);
        // The close icon gets a listener only when one is supplied; otherwise tapping it does
        // nothing.
        if (onClickListener != null) {
            iv.setOnClickListener(onClickListener);
        }
        // Counts down 3000 ms in 1000 ms ticks, updating the countdown text on each tick and
        // broadcasting once at the end.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Subtracting 1 before dividing keeps the label one second behind: with 3000 ms
                // left, 2999 / 1000 shows "2s", and with 1000 ms left it shows "0s".
                tv.setText((millisUntilFinished - 1) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The broadcast goes out through the application context, so it fires even if the
                // dialog's Activity has gone; the dialog itself stays open.
                Intent intent = new Intent();
                intent.setAction("com.torsanix.huandian.utils.jsutil.reg");
                HuanDianApplication.getMyApplicationContext().sendBroadcast(intent);
            }
        }.start();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCanCancelabel);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }


    /**
     * 撤销Dialog
     */
    public static Dialog showCancellationsDialog(Context context, String title, ChangeQueryTodealBean.UnDealList msg, String[] btns, boolean isCanCancelabel, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyleAgreeProtocol);
        dialog.setOwnerActivity((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancellations, null);
        TextView textViewTitle = view.findViewById(R.id.id_tv_cancellations_title);
        TextView dialogOut = view.findViewById(R.id.id_tv_cancellations_out);
        TextView dialogIn = view.findViewById(R.id.id_tv_cancellations_in);
        TextView dialogReleaseQuantity = view.findViewById(R.id.id_tv_cancellations_releaseQuantity);
        TextView dialogNotClinch = view.findViewById(R.id.id_tv_cancellations_notClinch);
        TextView dialogTime = view.findViewById(R.id.id_tv_cancellations_time);
        TextView dialogCancel = view.findViewById(R.id.id_tv_cancellations_cancel);
        TextView dialogSubmit = view.findViewById(R.id.id_tv_cancellations_submit);
        //换出
        dialogOut.setText("buy".equals(msg.getBuyOrSell()) ? msg.getSwapName() : msg.getPointName());
        //换入
        dialogIn.setText("buy".equals(msg.getBuyOrSell()) ? msg.getPointName() : msg.getSwapName());
        //可换出数量 ：可换入数量
        dialogReleaseQuantity.setText(("buy".equals(msg.getBuyOrSell()) ? msg.getSwapAmount() : msg.getBuySellAmount()) + ":" + ("buy".equals(msg.getBuyOrSell()) ? msg.getBuySellAmount() : msg.getSwapAmount()));

        //按钮
        dialogCancel.setText(btns[0]);
        // btns needs at least two entries: index 0 labels cancel and index 1 labels submit.
        dialogSubmit.setText(btns[1]);
        // The commit time is split on single spaces, so a null value throws NullPointerException
        // here.
        String[] dialogText = msg.getCommitTime().split(" ");
        // Only an exactly three-part value is shown, as its last two parts ("a b c" becomes "b
        // c"); any other shape blanks the field.
        if (dialogText.length == 3) {
            dialogTime.setText(msg.getCommitTime().split(" ")[1] + " " + msg.getCommitTime().split(" ")[2]);
        } else {
            dialogTime.setText("");
        }

        textViewTitle.setText(title);
        // Both buttons share one listener, which has to tell them apart by view id; here a null
        // listener is set as is.
        dialogCancel.setOnClickListener(onClickListener);
        dialogSubmit.setOnClickListener(onClickListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCanCancelabel);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }


    /**
     * 换币Dialog
     */
    public static Dialog showChangeDialog(Context context, String title, String[] msg, String[] btns, boolean isCanCancelabel, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyleAgreeProtocol);
        dialog.setOwnerActivity((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change, null);
        // This layout reuses the title id from the cancellations layout.
        TextView textViewTitle = view.findViewById(R.id.id_tv_cancellations_title);
        TextView dialogOut = view.findViewById(R.id.id_tv_change_out);
        TextView dialogIn = view.findViewById(R.id.id_tv_change_in);
        TextView dialogCount = view.findViewById(R.id.id_tv_change_count);
        TextView dialogWreck = view.findViewById(R.id.id_tv_change_wreck);
        TextView dialogWreck2 = view.findViewById(R.id.id_tv_change_wreck2);
        TextView dialogTime = view.findViewById(R.id.id_tv_change_time);
        TextView dialogCancel = view.findViewById(R.id.id_tv_change_cancel);
        TextView dialogSubmit = view.findViewById(R.id.id_tv_change_submit);
        dialogCancel.setText(btns[0]);
        dialogSubmit.setText(btns[1]);
        textViewTitle.setText(title);
        // msg needs at least five entries: 0 outgoing name, 1 incoming name, 2 count, 3 the value
        // shown in the wreck field, 4 time.
        dialogOut.setText(msg[0]);
        dialogIn.setText(msg[1]);
        dialogCount.setText(msg[2]);
        dialogTime.setText(msg[4]);
        // A non-empty msg[3] is shown as "msg[3](msg[0])": for "5" and "A" the text "5(A)" has "5"
        // (0–1) in dark grey and "(A)" (1–4) in light grey at 12 dp.
        if (msg[3] != null && !"".equals(msg[3])) {
            String now_msg = msg[3] + "(" + msg[0] + ")";
            SpannableString spannableString = new SpannableString(now_msg);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2e2e34")), 0, msg[3].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#959595")), msg[3].length(), now_msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), msg[3].length(), now_msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogWreck.setText(spannableString);
        } else {
            // A null or empty msg[3] is set as is, leaving the field empty.
            dialogWreck.setText(msg[3]);
        }

        // Both buttons get the same listener, and only when one is supplied.
        if (onClickListener != null) {
            dialogCancel.setOnClickListener(onClickListener);
            dialogSubmit.setOnClickListener(onClickListener);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCanCancelabel);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }


    /**
     * Plain two-button confirmation with a title and one message; btns[0] labels cancel and
     * btns[1] labels submit.
     */
    public static Dialog showDialog(Context context, String title, String msg, String[] btns, boolean isCanCancelabel, Object tag, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleRoundCornerStyleAgreeProtocol);
        dialog.setOwnerActivity((Activity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        TextView dialogCancel = view.findViewById(R.id.id_tv_exit_cancel);
        TextView dialogSubmit = view.findViewById(R.id.id_tv_exit_submit);
        TextView ExitTitle = view.findViewById(R.id.id_tv_exit_title);
        TextView ExitContent = view.findViewById(R.id.id_tv_exit_content);
        ExitContent.setText(msg);
        dialogCancel.setText(btns[0]);
        dialogSubmit.setText(btns[1]);
        ExitTitle.setText(title);
        if (onClickListener != null) {
            dialogCancel.setOnClickListener(onClickListener);
            dialogSubmit.setOnClickListener(onClickListener);
        }
        // Touches outside never close it; the back key closes it only when isCanCancelabel is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCanCancelabel);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
