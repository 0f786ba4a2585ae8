/*
 * Shows a share panel with targets for WeChat friends, WeChat Moments, QQ, Qzone, copy-link and
 * cancel. initialize registers the WeChat and QQ APIs and requests share data over Retrofit. That
 * data is stored in EasyShareApi's shared ShareInfo, after which a 100x100 thumbnail is loaded on
 * a background thread into the volatile thumb field. A click reads that shared ShareInfo, appends
 * "?uid=" plus the user id to the link, dispatches to the chosen target and closes the host
 * activity. Calls that were started are cancelled in onDestroy.
 */
package com.zalvenex.sdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easy.ysdk.EasyShareApi;
import com.easy.ysdk.R;
import com.easy.ysdk.share.ShareInfo;
import com.easy.ysdk.share.ShareListener;
import com.easy.ysdk.share.SharePlaform;
import com.easy.ysdk.share.WxShareEntity;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;
import com.zalvenex.sdk.ui.fragment.base.SLayoutFragment;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.util.ClipboardUtil;
import com.util.IdentifierUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareFragment extends SLayoutFragment implements View.OnClickListener {

    private static final String TAG = ShareFragment.class.getSimpleName() + "_Entry";

    private RelativeLayout mRobust_share_it_title;
    private View mRobust_share_it_title_line;
    private LinearLayout mRobust_share_it_body;
    private LinearLayout mRobust_wecate_layout;
    private LinearLayout mRobust_circle_of_friends_layout;
    private LinearLayout mRobust_QQ_layout;
    private LinearLayout mRobust_Qzone_layout;
    private TextView mRobust_share_it_body_line;
    private LinearLayout mRobust_fuzhulianjie;
    private RelativeLayout mRobust_share_it_bottom;
    /**
     * Holds every Retrofit call started here so onDestroy can cancel them.
     */
    private List<Call> callCollection;
    private ApiService service;
    /**
     * Written on a background thread and read on the UI thread; volatile makes the written
     * reference visible to onClick. It stays null until the download finishes.
     */
    private volatile Bitmap thumb;

    @Override
    public void onCreateInit() {
        loadLayoutResource(IdentifierUtil.getLayoutId("robust_share_it_layout"));
    }

    @Override
    public void onLoadedLayout(View view) {
        mRobust_share_it_title = view.findViewById(R.id.robust_share_it_title);
        mRobust_share_it_title_line = view.findViewById(R.id.robust_share_it_title_line);
        mRobust_share_it_body = view.findViewById(R.id.robust_share_it_body);
        mRobust_wecate_layout = view.findViewById(R.id.robust_wecate_layout);
        mRobust_circle_of_friends_layout = view.findViewById(R.id.robust_circle_of_friends_layout);
        mRobust_QQ_layout = view.findViewById(R.id.robust_QQ_layout);
        mRobust_Qzone_layout = view.findViewById(R.id.robust_Qzone_layout);
        mRobust_share_it_body_line = view.findViewById(R.id.robust_share_it_body_line);
        mRobust_fuzhulianjie = view.findViewById(R.id.robust_fuzhulianjie);
        mRobust_share_it_bottom = view.findViewById(R.id.robust_share_it_bottom);
        mRobust_wecate_layout.setOnClickListener(this);
        mRobust_circle_of_friends_layout.setOnClickListener(this);
        mRobust_QQ_layout.setOnClickListener(this);
        mRobust_Qzone_layout.setOnClickListener(this);
        mRobust_fuzhulianjie.setOnClickListener(this);
        mRobust_share_it_bottom.setOnClickListener(this);
    }

    /**
     * The WeChat and QQ APIs are registered before the share data is requested. Errors thrown
     * while starting the request are printed and do not break fragment setup.
     */
    @Override
    public void initialize() {
        EasyShareApi.getInstance().registShareWXAPI(getActivity(), "YOUR_WX_APP_ID");
        EasyShareApi.getInstance().registShareQQAPI(getActivity());
        //获取分享数据
        try {
            initShareData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When ShareInfo is missing, the method returns early and the activity stays open. In every
     * other case it ends by finishing the host activity, the cancel button included.
     */
    @Override
    public void onClick(View v) {
        try {
            ShareInfo shareInfo = EasyShareApi.getInstance().getShareInfo();
            if (shareInfo == null) {
                Log.e(TAG, "分享内容为空！");
                return;
            }
            // An empty uid is only logged; the share still goes ahead with an empty or "null" uid
            // parameter.
            if (TextUtils.isEmpty(shareInfo.getUserid())) {
                Log.e(TAG, "分享uid为空2！");
            }

            //点击事件
            int index = SharePlaform.SHARE_TYPE_WX;
            if (v.getId() == R.id.robust_wecate_layout)//微信好友
                index = SharePlaform.SHARE_TYPE_WX;
            if (v.getId() == R.id.robust_circle_of_friends_layout)
                index = SharePlaform.SHARE_TYPE_WXPYQ;
            if (v.getId() == R.id.robust_QQ_layout)
                index = SharePlaform.SHARE_TYPE_QQ;
            if (v.getId() == R.id.robust_Qzone_layout)
                index = SharePlaform.SHARE_TYPE_QQZONE;
            if (v.getId() == R.id.robust_fuzhulianjie)
                index = SharePlaform.SHARE_TYPE_COPY;
            if (v.getId() == R.id.robust_share_it_bottom)
                index = -1;

            //微信分享
            if (index == SharePlaform.SHARE_TYPE_WX || index == SharePlaform.SHARE_TYPE_WXPYQ) {
                Context context = getActivity();
                IWXAPI iwxapi = EasyShareApi.getInstance().getIwxapi();
                String url = shareInfo.getUrl() + createShareParams(shareInfo);
                String title = shareInfo.getTitle();
                String description = shareInfo.getDescription();
                boolean isWechatFriend = index == SharePlaform.SHARE_TYPE_WX;
                // The last argument is true only for Moments. thumb may still be null if the
                // bitmap download has not completed.
                EasyShareApi.getInstance().shareWX(context, iwxapi, url, title, description, thumb, !isWechatFriend);
            }

            //QQ
            if (index == SharePlaform.SHARE_TYPE_QQ || index == SharePlaform.SHARE_TYPE_QQZONE) {
                Activity context = this.getActivity();
                String url = shareInfo.getUrl() + createShareParams(shareInfo);
                String title = shareInfo.getTitle();
                String description = shareInfo.getDescription();
                // QQ receives the thumbnail URL itself, not the downloaded bitmap.
                String thumbImageUrl = shareInfo.getThumbImageUrl();
                boolean isQQFriend = index == SharePlaform.SHARE_TYPE_QQ;
                EasyShareApi.getInstance().shareQQ(context, url, title, description, thumbImageUrl, isQQFriend);
            }

            //复制剪切板
            if (index == SharePlaform.SHARE_TYPE_COPY) {
                boolean isCopyed = ClipboardUtil.setClipboard(getActivity(), shareInfo.getUrl() + createShareParams(shareInfo));
                if (isCopyed) {
                    Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "复制到剪切板失败", Toast.LENGTH_SHORT).show();
                }
            }

            //取消了分享
            if (index == -1) {
                ShareListener shareListener = EasyShareApi.getInstance().getShareListener();
                if (shareListener != null) {
                    // Cancelling is reported to the listener as a failure with code -1.
                    shareListener.onShareFail(-1, "取消了分享");
                }
            }

            //最后关闭分享
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Example: with url "A" and uid "42", the shared link is "A?uid=42". The code always adds "?"
     * even if the url already has a query.
     */
    private String createShareParams(ShareInfo shareInfo) {
        String params = "";
        params += "?uid=" + shareInfo.getUserid();
        return params;
    }

    private void initShareData() {
        if (service == null) {
            service = ServiceGenerator.createDefaultService(ApiService.class);
        }

        if (callCollection == null) {
            callCollection = new ArrayList<>();
        }

        // Each call is added to callCollection before it is enqueued, so onDestroy can cancel it.
        Call<WxShareEntity> call = service.wxShare(ParamsGenerator.getInstance().generatorWXShare());
        callCollection.add(call);
        call.enqueue(new Callback<WxShareEntity>() {
            @Override
            public void onResponse(Call<WxShareEntity> call, Response<WxShareEntity> response) {
                // A non-successful response, or a body without data, is ignored and ShareInfo is
                // left as it was.
                if (response.isSuccessful()) {
                    // Reuses the existing ShareInfo, so fields not set here, such as the user id,
                    // are kept. Only title, description, link and image URL are replaced.
                    ShareInfo info = EasyShareApi.getInstance().getShareInfo();
                    if (info == null) {
                        info = new ShareInfo();
                    }
                    WxShareEntity wxshareEntity = response.body();
                    if (wxshareEntity != null && wxshareEntity.getData() != null) {
                        WxShareEntity.DataBean dataBean = wxshareEntity.getData();
                        info.setTitle(dataBean.getTitle());//标题
                        info.setDescription(dataBean.getDesc());//描述
                        info.setUrl(dataBean.getLink());//链接
                        info.setThumbImageUrl(dataBean.getImgUrl());//图片

                        EasyShareApi.getInstance().setShareInfo(info);
                        // The thumbnail download starts only after the new ShareInfo has been
                        // stored.
                        loadBitmap(info.getThumbImageUrl());
                    }
                }
            }

            @Override
            public void onFailure(Call<WxShareEntity> call, Throwable t) {
                // getActivity() can be null if the fragment has detached before the failure
                // arrives, so the toast is guarded.
                try {
                    Toast.makeText(getActivity(), "获取分享信息失败", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops Retrofit callbacks from touching this fragment after it is
        // destroyed.
        if (callCollection != null) {
            for (Call call : callCollection) {
                call.cancel();
            }
        }
        super.onDestroy();
    }

    private void loadBitmap(final String shareImageUrl) {
        //获取bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        // get() blocks until Glide has decoded a 100x100 centre-cropped bitmap,
                        // which is why this runs on its own thread. If the fragment has detached,
                        // getActivity() is null and the resulting exception is only printed.
                        thumb = Glide.with(getActivity())
                                .load(shareImageUrl)
                                .asBitmap()
                                .centerCrop()
                                .into(100, 100).get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
