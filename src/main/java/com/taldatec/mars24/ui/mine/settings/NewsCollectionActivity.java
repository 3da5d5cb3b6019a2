/*
 * Lists the current user's collected news in a pull-to-refresh, load-more list and lets the user
 * delete selected items in a manage mode. initView builds the presenter and triggers the first
 * refresh. Page results come back through showNewsList, which replaces the list on a refresh and
 * appends to it on a load-more. The adapter's checked-flags array, indexed like newsList, holds
 * the selection. Select-all, per-item checks and deleteSelected all read or write that array.
 * After a delete succeeds, the list is reloaded from page 1 and every check is cleared.
 */
package com.taldatec.mars24.ui.mine.settings;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.repository.NewsListRepository;
import com.taldatec.mars24.databinding.ListSelectBinding;
import com.taldatec.mars24.ui.mine.NewsCollectionContract;
import com.taldatec.mars24.ui.news.news.NewsCollectionsAdapter;
import com.taldatec.mars24.view.CatchLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectionActivity extends BaseActivity<ListSelectBinding> implements View.OnClickListener, XRecyclerView.LoadingListener
    , NewsCollectionContract.NewsCollectionContractView, NewsCollectionsAdapter.OnItemCheckedListener {
    /**
     * Holds the next page to request. onRefresh resets it to 1, and each successful showNewsList
     * adds one, so a refresh of page 1 followed by a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Tells showNewsList and showMessage whether to finish a load-more or a refresh, and whether
     * to append or replace.
     */
    private boolean isLoadingMore;
    private List<News> newsList = new ArrayList<>();
    private NewsCollectionsAdapter newsAdapter;
    /**
     * While true, the rows show their selection controls, the bottom bar is visible and
     * pull-to-refresh is off.
     */
    private boolean isManageMode = false;
    private NewsCollectionContract.NewsCollectionContractPresenter presenter;
    private LocalUser currentUser;
    /**
     * Flipped by the checkbox tap and recomputed by onItemChecked after each item check.
     */
    private boolean isAllSelected = false;

    @Override
    public void setPresenter(NewsCollectionContract.NewsCollectionContractPresenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public void initView() {
        mViewBinding.finishText.setOnClickListener(this);
        mViewBinding.backButton.setOnClickListener(this);
        mViewBinding.cancelAllText.setOnClickListener(this);
        mViewBinding.checkBox.setOnClickListener(this);
        initRecyclerView();
        currentUser = MarsApplication.getLocalUser();
        // The presenter's constructor calls setPresenter back on this activity, so the presenter
        // field is set before the onRefresh call below uses it.
        new NewsCollectionPresenter(this, new NewsListRepository());
        onRefresh();
    }

    /**
     * Sets every checked flag to the same value and redraws the list. If the adapter has no flags
     * array yet, only the header view changes.
     */
    private void selectAll(boolean isAllSelected) {
        updateSelectAllView(isAllSelected);
        boolean[] checkedFlags = newsAdapter.getCheckedFlags();
        if (checkedFlags != null) {
            for (int i = 0; i < checkedFlags.length; i++) {
                checkedFlags[i] = isAllSelected;
            }
        }
        newsAdapter.notifyDataSetChanged();
    }

    private void updateSelectAllView(boolean isAllSelected) {
        mViewBinding.checkBox.setImageDrawable(isAllSelected? getResources().getDrawable(R.drawable.iv_collections_choosed):getResources().getDrawable(R.drawable.iv_collections_choose));
        mViewBinding.chooseAllText.setText(isAllSelected?"全不选":"全选");
    }


    private void initRecyclerView() {
        mViewBinding.recyclerView.setPullRefreshEnabled(true);
        mViewBinding.recyclerView.setLoadingMoreEnabled(true);
        mViewBinding.recyclerView.setLoadingListener(this);
        CatchLinearLayoutManager layoutManager = new CatchLinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new NewsCollectionsAdapter(newsList);
        mViewBinding.recyclerView.setAdapter(newsAdapter);
        newsAdapter.setCheckListener(this);
    }

    @Override
    public void showNewsList(List<News> newsList) {
        // A refresh replaces the old items, while a load-more keeps them so the new page is
        // appended.
        if (!isLoadingMore){
            this.newsList.clear();
        }
        if (isLoadingMore){
            mViewBinding.recyclerView.loadMoreComplete();
        } else {
            mViewBinding.recyclerView.refreshComplete();
        }
        // An empty page stops further load-more requests. The page counter below still advances.
        if (newsList.isEmpty()) {
            mViewBinding.recyclerView.setNoMore(true);
        }
        this.newsList.addAll(newsList);
        // Sets the show flag on every item, including newly appended ones, so they match the
        // current mode before the adapter redraws.
        setItemsShown(isManageMode);
        this.page ++;
    }


    @Override
    public void showDeleteResult(String message) {
        showShortToast(message);
        // The list reloads from page 1 and then the checks are cleared, so deleted items drop out
        // and no stale selection remains.
        onRefresh();
        clearSelection();
    }

    private void clearSelection() {
        // Resets the field and the select-all header together. The flags are cleared afterwards
        // without a redraw, since the reload redraws the list.
        updateSelectAllView(isAllSelected = false);
        boolean[] checkedFlags = newsAdapter.getCheckedFlags();
        if (checkedFlags!=null){
            for (int i=0;i<checkedFlags.length;i++){
                checkedFlags[i] = false;
            }
        }

    }

    /**
     * Also ends a refresh or load-more, since a failed page load reports here.
     */
    @Override
    public void showMessage(String message) {
        showShortToast(message);
        if (isLoadingMore) {
            mViewBinding.recyclerView.loadMoreComplete();
        } else {
            mViewBinding.recyclerView.refreshComplete();
        }
    }

    public void attachPresenter(NewsCollectionContract.NewsCollectionContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_collections;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Leaving manage mode first hides the selection controls and turns pull-to-refresh back on
        // before the reload.
        if (isManageMode){
            toggleManageMode();
        }
        this.page = 1;
        isLoadingMore = false;
        // Always asks for page 1 with 10 items, whatever value page held before.
        presenter.loadNewsPage(currentUser.getPassportId(), currentUser.getToken(), 1, 10);
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // With no signed-in user, no request is made.
        if (currentUser!=null){
            presenter.loadNewsPage(currentUser.getPassportId(), currentUser.getToken(), page, 10);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Manage mode and delete are both ignored while the list is empty.
                if (newsList.size() > 0)
                    toggleManageMode();
                break;
            case R.id.tv_cancal_all:
                if (newsList.size() > 0)
                    deleteSelected();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.checkBox:
                // Each tap inverts the current state, so two taps select all and then clear all.
                isAllSelected =! isAllSelected;
                selectAll(isAllSelected);
                break;
            default:
                break;
        }
    }

    private void toggleManageMode() {
        isManageMode =! isManageMode;
        mViewBinding.bottomBar.setVisibility(isManageMode?View.VISIBLE:View.GONE);
        mViewBinding.finishText.setText(isManageMode?"完成":"管理");
        setItemsShown(isManageMode);
        // Pull-to-refresh is turned off while selecting, so a refresh cannot reset the list under
        // the user's checks.
        mViewBinding.recyclerView.setPullRefreshEnabled(!isManageMode);

    }

    private void deleteSelected() {
        // Joins the ids of checked items with commas. For example, checks at positions 0 and 2 on
        // items with ids 5 and 9 give "5,9".
        StringBuilder newsIds = new StringBuilder();
        boolean[] checkedFlags = newsAdapter.getCheckedFlags();
        if (checkedFlags!=null){
            // Walks newsList by index into checkedFlags, so the flags array must be at least as
            // long as the list.
            for (int i=0;i<newsList.size();i++){
                if (checkedFlags[i]) {
                    if (newsIds.length() == 0) {
                        newsIds.append(newsList.get(i).getId());
                    } else {
                        newsIds.append(",").append(newsList.get(i).getId());
                    }
                }
            }
        }
        LocalUser currentUserInfo = MarsApplication.getLocalUser();
        // No request is sent when nothing is checked or no user is signed in.
        if (currentUserInfo != null && newsIds.length()>0) {
            presenter.cancelCollect(newsIds.toString(), currentUserInfo.getPassportId(), currentUserInfo.getToken());
        }
    }

    private void setItemsShown(boolean isShown) {
        for (int i=0;i<newsList.size();i++){
            newsList.get(i).setShow(isShown);
        }
        newsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemChecked(int position) {
        // Recomputes both states from every flag rather than only the changed position. For
        // example, flags true, false, true give all-selected false and any-selected true.
        boolean isAllSelected = true;
        boolean isAnySelected = false;
        boolean[] checkedFlags = newsAdapter.getCheckedFlags();
        if (checkedFlags!=null){
            for (int i=0;i<newsList.size();i++){
                if (isAllSelected && checkedFlags[i]){
                    isAllSelected = true;
                }else {
                    isAllSelected = false;
                }
                if (isAnySelected || checkedFlags[i]){
                    isAnySelected = true;
                }else {
                    isAnySelected = false;
                }
            }
        }
        this.isAllSelected = isAllSelected;
        updateSelectAllView(isAllSelected);
        mViewBinding.chooseAllText.setText(isAllSelected?"全不选":"全选");
        // The delete button's background changes with whether at least one item is checked.
        mViewBinding.cancelAllText.setBackgroundColor(Color.parseColor(isAnySelected?"#325fe7":"#bdbdbd"));

    }
}
