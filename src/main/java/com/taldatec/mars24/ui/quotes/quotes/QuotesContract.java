package com.taldatec.mars24.ui.quotes.quotes;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.Coin;

import java.util.List;

public interface QuotesContract {
  /**
   * Callbacks the presenter uses to switch between the list, the empty view, the login prompt and
   * the end-of-list state.
   */
  interface View extends BaseView<Presenter> {
    void showCoins(List<Coin> coins);

    void showContent();

    void showNoMore();

    void showLoginRequired();

    void showEmptyView();
  }

  /**
   * subscribe requests page 1 for the presenter's own type. query may be null, and passportId may
   * be empty.
   */
  interface Presenter extends BasePresenter {
    /**
     * 加载币种数据
     * @param type 币种类型 0 所有行情 1 自选 2 持仓
     * @param page 当前页
     * @param pageSize 每页的数据量
     * @param positions 是否只显示持仓数据 0 不显示 1 显示
     */
    void loadCoins(int type, int page, int pageSize, String query, int positions, String passportId);
  }
}
