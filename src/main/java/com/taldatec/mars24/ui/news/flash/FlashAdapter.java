/*
 * Binds flash news items into a RecyclerView list, drawing a day header when an item's day differs
 * from the one above it, a tappable link to the full article, and up/down vote and share buttons.
 * Each row's holder reads the adapter's shared data list and the context saved by
 * createFlashViewHolder, so that method must run before any click handler fires. Votes are kept
 * per item id in Hawk storage. The first vote on an item goes to the server, later toggles only
 * change local counts, and every change redraws the whole list. Day headers are also reported to
 * an optional DateHeaderListener.
 */
package com.taldatec.mars24.ui.news.flash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.hawk.Hawk;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Flash;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.FlashBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.news.news.NewsActivity;
import com.taldatec.mars24.utils.BitmapUtils;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class FlashAdapter extends BaseAdapter<Flash> {
    /**
     * Taken from the parent of the most recently created holder; every row's click handlers use it
     * to start activities and show dialogs.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFlashViewHolder(parent, viewType);
    }

    /**
     * Called for every view type, since all rows share the item_flash layout.
     */
    public FlashViewHolder createFlashViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new FlashViewHolder(parent, R.layout.item_flash);
    }

    /**
     * One list row; the inherited binding is cast to FlashBinding at each use.
     */
    private class FlashViewHolder extends BaseViewHolder {

        @Override
        public void onBindViewHolder(Object bean, int position) {
            // The bean is expected to be a Flash, since the cast fails for anything else.
            bindFlash((Flash) bean, position);
        }

        public FlashViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Fills one row and registers its click listeners again on every bind, so the handlers
         * always act on the Flash currently shown in this holder.
         */
        public void bindFlash(Flash flash, int position) {
            ((FlashBinding) binding).setFlash(flash);

            // The first row never shows a header; later rows show one only when their day,
            // formatted with DATE_FORMAT_DAY, differs from the previous item's. For example, two
            // items created on the same day at 10:00 and 09:00 give equal day strings, so the
            // second hides its header, while an item from the day before gets one.
            if(position > 0) {
                Flash flashItem = data.get(position);
                String date = DateUtils.format(DateUtils.DATE_FORMAT_DAY, flashItem.getCreatedTime());
                Flash preFlash = data.get(position - 1);
                String preDate = DateUtils.format(DateUtils.DATE_FORMAT_DAY, preFlash.getCreatedTime());
                if (TextUtils.equals(date, preDate)) {
                    ((FlashBinding) binding).rowLayout.setVisibility(View.GONE);
                } else {
                    ((FlashBinding) binding).rowLayout.setVisibility(View.VISIBLE);
                    String time = DateUtils.format(DateUtils.DATE_FORMAT_HEADER, flashItem.getCreatedTime());
                    ((FlashBinding) binding).currentTimeView.setText(String.format("%s   %s", date, time));
                    // Fires on each bind of a header row, so the listener may get the same date
                    // again when rows scroll back into view.
                    if(dateHeaderListener != null) {
                        dateHeaderListener.onDateHeader(date, time);
                    }
                }
            } else {
                ((FlashBinding) binding).rowLayout.setVisibility(View.GONE);
            }

            // The link text is appended only when the item has a URL; otherwise the plain content
            // is shown with no click span.
            StringBuilder sb = new StringBuilder();
            sb.append(flash.getContent());
            if (!TextUtils.isEmpty(flash.getUrl())) {
                sb.append("「查看原文」");
                ((FlashBinding) binding).contentView.setText(sb.toString());
                // The span offsets come from the text view's length after the first setText, so
                // they match the string the span is built on.
                SpannableString spStr = new SpannableString(((FlashBinding) binding).contentView.getText().toString());
                // the last 6 characters are the appended link text
                spStr.setSpan(new ColorClickSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens NewsActivity with the item's URL and a fixed title under the url
                        // and title extras.
                        Intent intent = new Intent(mContext, NewsActivity.class);
                        intent.putExtra("url", flash.getUrl());
                        intent.putExtra("title", "新闻");
                        mContext.startActivity(intent);
                    }
                }), ((FlashBinding) binding).contentView.length() - 6, ((FlashBinding) binding).contentView.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((FlashBinding) binding).contentView.setText(spStr);
                ((FlashBinding) binding).contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                ((FlashBinding) binding).contentView.setText(sb.toString());
            }

            ((FlashBinding) binding).goodCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and no vote is recorded.
                    if(!PrefsUtils.isTrue(mContext,"HAS_LOGIN")){
                        //未登录
                        Intent intent = new Intent(mContext,LoginActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        // With a stored state the up vote toggles locally, with no server call. Up
                        // is undone to none, down switches to up, and none becomes up. For
                        // example, an item at 5 up and 3 down in state 0 becomes 6 up and 2 down,
                        // stored as 1.
                        if (Hawk.contains(flash.getId())) {
                            // stored vote state: 1 up, 0 down, 2 none
                            switch (Hawk.get(flash.getId(), 2)) {
                                case 1: {
                                    // Decrements are guarded so a count never drops below zero.
                                    if (flash.getUpCounts() > 0) flash.setUpCounts(flash.getUpCounts() - 1);
                                    Hawk.put(flash.getId(), 2);
                                    break;
                                }
                                case 0: {
                                    flash.setUpCounts(flash.getUpCounts() + 1);
                                    if (flash.getDownCounts() > 0)
                                        flash.setDownCounts(flash.getDownCounts() - 1);
                                    Hawk.put(flash.getId(), 1);
                                    break;
                                }
                                case 2: {
                                    flash.setUpCounts(flash.getUpCounts() + 1);
                                    Hawk.put(flash.getId(), 1);
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Redraws every row so the changed counts appear.
                            notifyDataSetChanged();
                        } else {
                            // With no stored state the up vote is sent to the server with value 1.
                            // Counts and the stored state change only when the call succeeds, and
                            // a failure just shows the error message.
                            new MarketRepository().upOrDownLive(flash.getId(), MarsApplication.getLocalUser().getPassportId(), 1, MarsApplication.getLocalUser().getToken())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String string) {
                                            flash.setUpCounts(flash.getUpCounts() + 1);
                                            notifyDataSetChanged();
                                            Hawk.put(flash.getId(), 1);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            ToastUtils.show(throwable.getMessage());
                                        }
                                    });
                        }
                    }
                }
            });

            ((FlashBinding) binding).badCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!PrefsUtils.isTrue(mContext,"HAS_LOGIN")){
                        //未登录
                        Intent intent = new Intent(mContext,LoginActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        // Mirror of the up-vote toggle: none becomes down, up switches to down,
                        // and down is undone to none. For example, 6 up and 2 down in state 1
                        // becomes 5 up and 3 down, stored as 0.
                        if (Hawk.contains(flash.getId())) {
                            switch (Hawk.get(flash.getId(), 2)) {
                                case 2: {
                                    flash.setDownCounts(flash.getDownCounts() + 1);
                                    Hawk.put(flash.getId(), 0);
                                    break;
                                }
                                case 1: {
                                    if (flash.getUpCounts() > 0) flash.setUpCounts(flash.getUpCounts() - 1);
                                    flash.setDownCounts(flash.getDownCounts() + 1);
                                    Hawk.put(flash.getId(), 0);
                                    break;
                                }
                                case 0: {
                                    if (flash.getDownCounts() > 0) flash.setDownCounts(flash.getDownCounts() - 1);
                                    Hawk.put(flash.getId(), 2);
                                    break;
                                }
                                default:
                                    break;
                            }
                            notifyDataSetChanged();
                        } else {
                            // The first down vote goes to the server with value 0 and is applied
                            // locally only on success.
                            new MarketRepository().upOrDownLive(flash.getId(), MarsApplication.getLocalUser().getPassportId(), 0, MarsApplication.getLocalUser().getToken())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String string) {
                                            flash.setDownCounts(flash.getDownCounts() + 1);
                                            notifyDataSetChanged();
                                            Hawk.put(flash.getId(), 0);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            ToastUtils.show(throwable.getMessage());
                                        }
                                    });
                        }
                    }
                }
            });

            ((FlashBinding) binding).shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays up until shareImage calls back, whatever the result.
                    final ProgressDialog progressDialog = new ProgressDialog(mContext);
                    progressDialog.show();
                    String time = DateUtils.format(DateUtils.DATE_FORMAT_SHARE, flash.getCreatedTime());
                    BitmapUtils.shareImage(mContext, time, flash.getContent(), new BitmapUtils.ShareCallback() {
                        @Override
                        public void onShareComplete(String s) {
                            progressDialog.dismiss();
                            // An empty result means no share image was produced, so the failure
                            // toast is shown.
                            if (TextUtils.isEmpty(s)) {
                                ToastUtils.show("当前新闻不能进行分享");
                            } else {
                                // The result must split on commas into exactly two non-empty
                                // parts. The first becomes the ShareData's first argument and the
                                // second its file path. For example "a,b" passes, while "a" or
                                // "a,b,c" shows the failure toast.
                                String arr[] = s.split(",");
                                if (arr == null || arr.length != 2 || TextUtils.isEmpty(arr[0]) || TextUtils.isEmpty(arr[1])) {
                                    ToastUtils.show("当前新闻不能进行分享");
                                    return;
                                }
                                ShareData shareBean = new ShareData(arr[0], null, null, null, 1);
                                shareBean.setFilePath(arr[1]);
                                shareBean.setLoggedIn(true);
                                // The item id goes into the user id slot of the share data.
                                shareBean.setUserId(flash.getId());
                                Intent intent = new Intent(mContext, SharePreviewActivity.class);
                                Bundle bundle = new Bundle();
                                // SharePreviewActivity receives the data as a Serializable under
                                // the EDIT_COIN_CONTENT key.
                                bundle.putSerializable("EDIT_COIN_CONTENT", shareBean);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Only one listener is kept; a later call replaces it, and null turns header callbacks off
     * through the null check in bindFlash.
     */
    public void setDateHeaderListener(DateHeaderListener l) {
        dateHeaderListener = l;
    }

    private DateHeaderListener dateHeaderListener;

    /**
     * Receives the day and time strings of each header row as it is bound.
     */
    public interface DateHeaderListener {
        void onDateHeader(String date, String time);
    }


}
