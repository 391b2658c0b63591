/*
 * Shows products, each wrapped in a checkable bean, as selectable rows with name, description,
 * struck-through old price, current price and a feature list. Binding reads the bean's checked
 * flag to set the radio button and background. A tap on a row clears every flag, sets the tapped
 * one and redraws the whole list, so exactly one bean is checked after any tap. Blank description
 * or feature text hides its view.
 */
package com.obsarex.xbqcore.ui.login;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obsarex.xbqcore.R;
import com.obsarex.xbqcore.base.BaseBindingAdapter;
import com.obsarex.xbqcore.base.BindingViewHolder;
import com.obsarex.xbqcore.bean.CheckableBean;
import com.obsarex.xbqcore.databinding.XbqRvCommonProductBinding;
import com.obsarex.xbqcore.net.common.vo.ProductVO;
import com.obsarex.xbqcore.utils.Linq;

/**
 * 公共的商品列表adapter
 */
public class CommonProductAdapter extends BaseBindingAdapter<XbqRvCommonProductBinding, CheckableBean<ProductVO>> {
    public CommonProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<XbqRvCommonProductBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.xbq_rv_common_product, parent, false);
        return new BindingViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<XbqRvCommonProductBinding> holder, int position) {
        // getOldPrice and getPrice must return non-null values, since toString is called on each.
        CheckableBean<ProductVO> bean = list.get(position);
        ProductVO data = bean.getData();
        XbqRvCommonProductBinding viewBinding = holder.viewBinding;

        viewBinding.tvProductName.setText(data.getName());
        viewBinding.tvProductDesc.setText(data.getDescription());
        viewBinding.tvOldPrice.setText(data.getOldPrice().toString());
        // OR-ing in the strike-through flag keeps the view's other paint flags intact.
        viewBinding.tvOldPrice.setPaintFlags(viewBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewBinding.tvCurrentPrice.setText(data.getPrice().toString());
        viewBinding.tvProductDesc.setText(data.getDescription());
        visibleOrGone(viewBinding.tvProductDesc);
        viewBinding.tvProductFeatures.setText(getProductFeatureStr(data));
        visibleOrGone(viewBinding.tvProductFeatures);
        // Both branches set the radio state and the background, so a recycled row never keeps the
        // look of the product it showed before.
        if (bean.isChecked()) {
            viewBinding.rbProductItem.setChecked(true);
            viewBinding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.ui3_bg_common_product_item_checked));
        } else {
            viewBinding.rbProductItem.setChecked(false);
            viewBinding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.ui3_bg_common_product_item));
        }

        // The listener closes over this row's bean. notifyDataSetChanged rebinds every visible
        // row, so the previously checked row loses its check and its highlighted background.
        viewBinding.llProductWrapper.setOnClickListener(view -> {
            clearChecked();
            bean.setChecked(true);
            notifyDataSetChanged();
        });
    }

    private void clearChecked() {
        for (int i = 0; i < list.size(); i++) {
            CheckableBean<ProductVO> bean = list.get(i);
            if (bean.isChecked()) {
                bean.setChecked(false);
            }
        }
    }

    private void visibleOrGone(TextView view) {
        // Trimming means text made only of spaces or line breaks also counts as empty and is
        // hidden.
        if (view.getText().toString().trim().length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one line per product feature and joins the lines with newlines. The amount and expiry
     * parts are added only when their limit flags are set. For a feature described as X that
     * limits the amount to 100次 and expires after 30 of unit 天, the line is ✔ X, 100次，有效期30天.
     */
    private String getProductFeatureStr(ProductVO vo) {
        return Linq.of(vo.getProductFeatures())
                .map(productFeature -> {
                    StringBuilder builder = new StringBuilder();
                    builder.append("✔ " + productFeature.getFeature().getDesc());
                    if (productFeature.isLimitAmount()) {
                        builder.append(", " + productFeature.getAmountDesc());
                    }
                    if (productFeature.isLimitExpireTime()) {
                        builder.append("，有效期" + productFeature.getExpireLength() + productFeature.getExpireUnit().getDesc());
                    }
                    return builder.toString();
                }).join("\n");
    }
}
