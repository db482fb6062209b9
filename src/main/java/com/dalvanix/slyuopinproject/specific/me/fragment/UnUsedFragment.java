/*
 * Shows a pull-to-refresh list of orders from a fixed endpoint, where each row can be paid,
 * cancelled with a reason, or opened in a detail screen. Setup runs in initViewAndData: it
 * registers on EventBus, builds the list, and auto-refreshes, which calls loadOrders. Cancel opens
 * a bottom popup of reason radio buttons. The chosen text is kept in the message field, which the
 * popup listeners and cancelOrder share, and is reset to an empty string whenever the popup is
 * dismissed. A successful cancel posts an OrderDeletedEvent, which this fragment also receives and
 * answers by reloading; a PaySuccessEvent does the same.
 */
package com.dalvanix.slyuopinproject.specific.me.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.event.OrderDeletedEvent;
import com.dalvanix.slyuopinproject.component.event.PaySuccessEvent;
import com.dalvanix.slyuopinproject.component.base.BaseFragment;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.module.BaseResponse;
import com.dalvanix.slyuopinproject.specific.me.activity.MakeOrderActivtiy;
import com.dalvanix.slyuopinproject.specific.me.activity.OrderDetailActivity;
import com.dalvanix.slyuopinproject.specific.me.adapter.OrderAdapter;
import com.dalvanix.slyuopinproject.specific.me.module.OrderData;
import com.dalvanix.slyuopinproject.specific.me.module.OrderRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnUsedFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    private TextView completeText;
    private RadioGroup reasonGroup;
    private ImageView cancelIcon;
    /**
     * Recreated on every showCancelDialog call and set to null after each dismiss through the
     * cancel icon or the complete button.
     */
    private PopupWindow popupWindow;
    /**
     * An empty string means no reason is chosen yet, and the complete button refuses to cancel in
     * that state.
     */
    private String message="";
    private boolean pendingRefresh=false;
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private View emptyView;
    private OrderAdapter orderAdapter;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    /**
     * The register call comes before initView, so events posted after the first refresh has
     * started are not missed.
     */
    @Override
    protected void initViewAndData() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Stores the current user in the base-class field; the requests below still call
        // BaseData.getPersons() for each call.
        persons = BaseData.getPersons();
        initView();
    }


    private void initView() {
        // Inflated against the list's parent for layout params only, then given the coupon image
        // for this list.
        emptyView = context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.default_coupon);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderAdapter();
        recyclerview.setAdapter(orderAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderData order= (OrderData) adapter.getData().get(position);
                Bundle bundle=new Bundle();
                switch (view.getId()){
                    // Pay reopens the order in MakeOrderActivtiy, marking it as already created
                    // and passing its id with a null goods list.
                    case R.id.tv_payment:
                        bundle.putString(BaseData.ORDERTYPE, BaseData.ORDERCREATED);
                        bundle.putString(BaseData.ORDERID, order.getOrderId());
                        bundle.putSerializable(BaseData.GODDSLIST, null);
                        readyGo(MakeOrderActivtiy.class, bundle);
                        break;
                    case R.id.tv_cancel_order:
                        showCancelDialog(order.getOrderId());
                        break;
                    case R.id.item_card:
                        // The numeric status is sent to the detail screen as a string.
                        bundle.putString(BaseData.STATUS, String.valueOf(order.getStatus()));
                        bundle.putString(BaseData.ORDERID, order.getOrderId());
                        readyGo(OrderDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /** 显示取消弹窗 */
    private void showCancelDialog(String orderID) {
        LayoutInflater layoutInflater=(LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = null;
        // The popup views are looked up again for each popup and stored in fields that the
        // listeners below use.
        if (layoutInflater != null) {
            popView=layoutInflater.inflate(R.layout.popwindowlayout, null);
            cancelIcon = popView.findViewById(R.id.iv_cancel);
            completeText = popView.findViewById(R.id.tv_complete);
            reasonGroup = popView.findViewById(R.id.rg);
            reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Reads the checked button by id and keeps its trimmed text, so a button
                    // labelled " Wrong size " sets message to "Wrong size".
                    AppCompatRadioButton radioButton = group.findViewById(reasonGroup.getCheckedRadioButtonId());
                    message = radioButton.getText().toString().trim();
                }
            });
        }

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the popup also runs the onDismiss listener, which resets message and
                // restores the window alpha.
                popupWindow.dismiss();
                popupWindow=null;
            }
        });
        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason chosen, the popup stays open and only a toast is shown.
                if (message.equals("")){
                    ToastUtils.showShortToast(R.string.reason_no_empty);
                }else{
                    // cancelOrder must run before dismiss, because it copies message into the
                    // request params right away, while dismiss clears message through onDismiss.
                    cancelOrder(orderID);
                    popupWindow.dismiss();
                    popupWindow=null;
                }
            }
        });
        // Full width, and only as tall as its content.
        popupWindow=new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindows具备获取焦点的能力
        popupWindow.setFocusable(true);
        //点击周边关闭区域
        popupWindow.setOutsideTouchable(true);
        // Dims the whole activity window to 0.6 alpha until onDismiss sets it back to 1.0.
        setBackgroundAlpha(0.6f);
        //背景透明度优化
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //出入动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //显示的位置
        if (!popupWindow.isShowing()){
            // Shown at the bottom of the activity window; the view found in the activity only
            // supplies the window to attach to.
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_cancel_order), Gravity.BOTTOM, 0, 0);
        }
        // Runs on every dismiss, including a touch outside the popup, so the reason and the
        // dimming never carry over to the next popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                message = "";
                setBackgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Sends the order id together with the chosen reason. On status 200 it shows a success toast
     * and posts an OrderDeletedEvent carrying BaseData.SUCCESS; subscribers such as deleteOrder
     * below then reload.
     */
    private void cancelOrder(String orderID) {
        startProgressDialog(false);
        OkGo.<String>post( "https://203.0.113.7//orders/cancel.action")
                .headers(BaseData.TOKEN,BaseData.getPersons().getPhone())
                .params(BaseData.ORDERID,orderID)
                .params(BaseData.MESSAGE,message)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopProgressDialog();
                        BaseResponse baseResponse= GsonUtil.fromJson(response.body(),BaseResponse.class);
                        if (baseResponse.getStatus()==200){
                            ToastUtils.showShortToast(R.string.cancel_order_succ);
                            OrderDeletedEvent deletedEvent=new OrderDeletedEvent();
                            deletedEvent.setMessage(BaseData.SUCCESS);
                            EventBus.getDefault().post(deletedEvent);
                        }else{
                            ToastUtils.showShortToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(R.string.service_err);
                        // The progress dialog is closed on both the success path and the failure
                        // path.
                        stopProgressDialog();
                    }
                });
    }

    /**
     * Changes the alpha of the entire activity window, not just this fragment's views.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
    }

    /**
     * Takes no arguments, since the list request uses a fixed path with no status parameter.
     */
    public static UnUsedFragment newInstance() {
        return new UnUsedFragment();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadOrders();
    }

    /**
     * Load-more is disabled and no load-more listener is attached in initView, so this method has
     * no caller here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    private void loadOrders() {
        // The last path segment is the constant 1, and no paging or status parameter is sent.
        OkGo.<String>post(String.format("%s/orders/%s.action", "https://203.0.113.7/", 1))
                .headers(BaseData.TOKEN,BaseData.getPersons().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The null check covers a response that arrives after unbind has cleared
                        // the field.
                        if (smartRefreshLayout!=null){
                            smartRefreshLayout.finishRefresh();
                        }
                        OrderRespons orderRespons= GsonUtil.fromJson(response.body(),OrderRespons.class);
                        if (orderRespons.getStatus()==200){
                            // A null or zero-size data list shows the empty view. A non-200 status
                            // does the same but without a toast.
                            if (orderRespons.getData()==null||orderRespons.getData().size()==0){
                                orderAdapter.setNewData(null);
                                orderAdapter.setEmptyView(emptyView);
                            }else{
                                orderAdapter.setNewData(orderRespons.getData());
                            }
                        }else{
                            orderAdapter.setNewData(null);
                            orderAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the existing rows stay and a generic error toast
                        // appears.
                        super.onError(response);
                        if (smartRefreshLayout!=null){
                            smartRefreshLayout.finishRefresh();
                        }
                        ToastUtils.showShortToast(R.string.service_err);
                    }
                });
    }

    /**
     * Reacts to every OrderDeletedEvent whatever its message; it clears the rows first so stale
     * orders vanish while the reload runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOrder(OrderDeletedEvent deletedEvent){
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Clears and reloads in the same way after a successful payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucc(PaySuccessEvent paySuccessEvent){
        orderAdapter.setNewData(null);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initViewAndData.
        EventBus.getDefault().unregister(this);
    }
}
