/*
 * Shows a paged feed of flash items in a pull-to-refresh RecyclerView, under a bar with the date
 * and time of the item at the top. The presenter arrives through setPresenter; onActivityCreated
 * builds the list and then subscribes the presenter, and pull to refresh or load more call
 * loadFlashes with a page number. Results come back through showFlashes, which replaces or appends
 * depending on loadingMore, and showEmptyView stops paging. pageIndex and loadingMore are shared
 * between the loading listener, onRefresh and showFlashes.
 */
package com.taldatec.mars24.ui.news.flash;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.databinding.ListBindingBase;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.data.bean.Flash;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.utils.CollectionUtils;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.view.CatchLinearLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FlashFragment extends BaseFragment<ListBindingBase> implements FlashAdapter.DateHeaderListener, FlashContract.FlashView{
    private CatchLinearLayoutManager layoutManager;
    private FlashAdapter adapter;
    private LocalUser currentUser;
    private FlashContract.FlashPresenter presenter;

    private int channelId;
    /**
     * Page last requested: reset to 1 on refresh and pre-incremented by each load more, so the
     * first load more asks for page 2.
     */
    private int pageIndex = 1;
    private String dateText;
    private String timeText;
    /**
     * Set before every request; showFlashes appends when true and replaces the list when false.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash;
    }

    /**
     * The channel id travels in the arguments bundle under CHANNEL_ID, which onCreate reads back,
     * so it survives the system recreating the fragment.
     */
    public static FlashFragment newInstance(int channelId) {

        FlashFragment fragment = new FlashFragment();
        Bundle args = new Bundle();
        args.putInt("CHANNEL_ID", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter must exist before the presenter subscribes, since results are
        // written into the adapter.
        initRecyclerView();
        mIsPrepared = true;
        loadData();
        if (presenter != null){
            presenter.subscribe();
        }
    }

    private void initRecyclerView(){
        // The event's string is ignored; currentUser is re-read so later requests send the current
        // passport id.
        mRxManager.on("UPDATE_QUOTES", new Consumer<String>() {
            @Override
            public void accept(String s) {
                onQuotesUpdated(s);
            }

            public void onQuotesUpdated(String s){
                currentUser = MarsApplication.getLocalUser();
            }
        });

        bindingView.recyclerView.setPullRefreshEnabled(true);
        bindingView.recyclerView.setLoadingMoreEnabled(true);
        layoutManager = new CatchLinearLayoutManager(getContext());
        bindingView.recyclerView.setLayoutManager(layoutManager);

        // Until the list scrolls or the adapter reports a date header, the bar shows the current
        // date and time.
        dateText = DateUtils.formatNow(DateUtils.DATE_FORMAT);
        timeText = DateUtils.format(DateUtils.TIME_FORMAT, System.currentTimeMillis());
        bindingView.dateBarText.setText(String.format("%s   %s", dateText, timeText));

        adapter = new FlashAdapter();
        adapter.setDateHeaderListener(this);
        currentUser = MarsApplication.getLocalUser();
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                loadingMore = false;
                pageIndex = 1;
                if (presenter != null){
                    // Page size is fixed at 20; with no local user an empty passport id is sent.
                    presenter.loadFlashes(1, 20, null,currentUser == null? "" : currentUser.getPassportId());
                }
            }

            @Override
            public void onLoadMore() {
                // 上拉加载更多下一页
                loadingMore = true;
                if (presenter != null){
                    // pageIndex grows before the request is made, even if that request then fails,
                    // so the next load more asks for the page after it.
                    presenter.loadFlashes(++pageIndex, 20, null,currentUser == null? "" : currentUser.getPassportId());
                }
            }
        });

        bindingView.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on each scroll state change, not per scrolled pixel; the first visible
                // adapter position indexes the data list directly.
                int position = layoutManager.findFirstVisibleItemPosition();

                List<Flash> datas = adapter.getData();
                if (CollectionUtils.isEmpty(datas)){
                    return;
                }
                // Position 0 and positions at or past the data size are skipped, so get stays in
                // range.
                if (position > 0 && position < datas.size()){
                    Flash flash = datas.get(position);
                    String flashDate = DateUtils.format(DateUtils.DATE_FORMAT, flash.getCreatedTime());
                    // This local timeText shadows the field, which keeps the time set in
                    // initRecyclerView.
                    String timeText = DateUtils.format(DateUtils.TIME_FORMAT, flash.getCreatedTime());
                    bindingView.dateBarText.setText(String.format("%s   %s", flashDate, timeText));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getInt("CHANNEL_ID");
        }
    }

    @Override
    public void showFlashes(List<Flash> flashes) {
        if (!loadingMore){
            adapter.clear();
        }
        adapter.addAll(flashes);
        // Both completion calls are made because the response does not record whether a refresh or
        // a load more produced it.
        adapter.notifyDataSetChanged();
        bindingView.recyclerView.loadMoreComplete();
        bindingView.recyclerView.refreshComplete();
    }

    @Override
    public void showEmptyView() {
        bindingView.recyclerView.refreshComplete();
        bindingView.recyclerView.loadMoreComplete();
        // setNoMore(true) makes the list stop offering further pages.
        bindingView.recyclerView.setNoMore(true);
    }

    @Override
    public void showContentView() {
        super.showContentView();
    }

    @Override
    public void showError() {
        super.showError();
    }

    @Override
    public void setPresenter(FlashContract.FlashPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onDateHeader(String date, String time) {
        // Called by FlashAdapter with strings already formatted; uses the same three-space layout
        // as the scroll listener.
        bindingView.dateBarText.setText(String.format("%s   %s", date, time));
    }

    /**
     * Tapping the error view subscribes the presenter again, which loads page 1; like a pull to
     * refresh, that page replaces the list and paging starts over.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadingMore = false;
        pageIndex = 1;
        if (presenter != null){
            presenter.subscribe();
        }
    }
}
