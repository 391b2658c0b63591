/*
 * Shows an about screen with a back-navigating toolbar, the app name and version, and a
 * customer-service QQ line taken from the cached login configuration.
 */
package com.obsarex.xbqcore.ui.setting;

import android.text.TextUtils;

import com.obsarex.xbqcore.R;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.base.EmptyViewModel;
import com.obsarex.xbqcore.databinding.XbqActivityAboutUsBinding;
import com.obsarex.xbqcore.utils.CacheUtils;
import com.obsarex.xbqcore.utils.PublicUtils;

public class AboutUsActivity extends BaseActivity<XbqActivityAboutUsBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        setSupportActionBar(viewBinding.webToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewBinding.webToolbar.setNavigationOnClickListener(view -> onBackPressed());

        setTitle("关于我们");
        viewBinding.tvAppName.setText(PublicUtils.getAppName());
        viewBinding.tvAppVersion.setText(PublicUtils.getAppVersionName());

        // The empty default means a missing kefuqq entry leaves tvKefu with the text the layout
        // gives it, instead of a label with no number.
        String kefuqq = CacheUtils.getLoginData().getConfig("kefuqq", "");
        if (!TextUtils.isEmpty(kefuqq)) {
            viewBinding.tvKefu.setText("客服QQ：" + kefuqq);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xbq_activity_about_us;
    }


    @Override
    protected void initObservers() {

    }
}
