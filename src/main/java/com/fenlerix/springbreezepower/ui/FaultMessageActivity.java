/*
 * Shows stored FaultBean records from the default Realm, newest first, in pages of totalItem rows.
 * initView builds one sorted async query, beanRealmResults, and shows the first page.
 * Pull-to-refresh and load-more each run limited sub-queries of it. Every row is copied field by
 * field into a FaultCopyBean before it reaches FaultSystemMsgAdapter. currPage is shared by the
 * first load, the refresh listener and the load-more listener, and it decides which slice
 * load-more copies. Clearing deletes every FaultBean in an async transaction, then triggers a
 * refresh. The Realm opened in initView is closed in onDestroy.
 */
package com.fenlerix.springbreezepower.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateTextListener;
import com.mylhyl.circledialog.view.listener.OnCreateTitleListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.bean.FaultBean;
import com.fenlerix.springbreezepower.bean.FaultCopyBean;
import com.fenlerix.springbreezepower.ui.message.FaultSystemMsgAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障信息
 */

public class FaultMessageActivity extends BaseActivity {

    /**
     * These view fields are filled by FaultMessageActivity_ViewBinding from the layout's ids and
     * set back to null when it unbinds.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FaultSystemMsgAdapter mRecyclerViewAdapter;
    private Handler handler;
    private Realm mRealm;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_REFREH = 1;
    public static final int STATE_MORE = 2;
    private int state;
    private int totalNum;
    /**
     * Counts the pages already in the adapter. It stays 0 until a non-empty first page loads, is
     * reset to 1 on refresh, and goes up only after a load-more that doesn't end paging.
     */
    private int currPage = 0;
    private int totalPage = 1;
    /**
     * Page size.
     */
    private int totalItem = 100;
    @BindView(R.id.empty)
    View empty;
    /**
     * The full query sorted by time, newest first. Every page is a limited sub-query of it, so it
     * must exist before the refresh or load-more listener runs.
     */
    private RealmResults<FaultBean> beanRealmResults;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fault_message;
    }

    /**
     * Sets up the bar and the list, shows the first page if rows exist, then installs the refresh
     * and load-more handlers.
     */
    @Override
    public void initView() {
        //顶部布局
        topbar.setTitle("").setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button only opens the confirmation dialog; nothing is deleted until the user
        // confirms there.
        topbar.addRightTextButton(R.string.eliminate, R.string.eliminate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRecord();
            }
        });
        handler = new Handler();
        //适配下滑过度
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.colorAccent, R.color.colorAccent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; rows arrive only through refresh and loadMore.
        mRecyclerViewAdapter = new FaultSystemMsgAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        emptyText.setText(R.string.no_data);
        emptyText.setTextColor(getResources().getColor(R.color.gray_CBD1D8));

        // The empty view stays visible until a loaded first page proves there are rows.
        empty.setVisibility(View.VISIBLE);

        // This instance stays open for the activity's lifetime so the results derived from it
        // remain readable; onDestroy closes it.
        mRealm = Realm.getDefaultInstance();
        // findAllAsync returns at once and fills in the background; the descending sort on time is
        // applied to that async result.
        beanRealmResults = mRealm.where(FaultBean.class).findAllAsync().sort("time", Sort.DESCENDING);
        // findAll is the synchronous form, so this capped first page counts as loaded when checked
        // below.
        RealmResults<FaultBean> all = beanRealmResults.where().limit(totalItem).findAll();


        if (all.isLoaded()) {

            // With rows, the title, time and every language's content field are copied from each
            // record into a new FaultCopyBean.
            if (all != null && all.size() > 0) {
                empty.setVisibility(View.GONE);
                List<FaultCopyBean> faultBeans = new ArrayList<>();
                for (FaultBean faultBean :
                        all) {
                    FaultCopyBean faultCopyBean = new FaultCopyBean();
                    faultCopyBean.setContent(faultBean.getContent());
                    faultCopyBean.setContent_en(faultBean.getContent_en());
                    faultCopyBean.setContent_fr(faultBean.getContent_fr());
                    faultCopyBean.setContent_pt(faultBean.getContent_pt());
                    faultCopyBean.setContent_es(faultBean.getContent_es());
                    faultCopyBean.setContent_tr(faultBean.getContent_tr());
                    faultCopyBean.setContent_de(faultBean.getContent_de());
                    faultCopyBean.setTime(faultBean.getTime());
                    faultCopyBean.setTitle(faultBean.getTitle());
                    faultBeans.add(faultCopyBean);
                }

                mRecyclerViewAdapter.refresh(faultBeans);
                // One page is now shown, so the next load-more starts at row 100.
                currPage = 1;
                // A short page means nothing is left: for example, 37 rows stop further loading,
                // while exactly 100 leave load-more enabled.
                if (all.size() < totalItem) {
                    Log.e("TAG", "initView: >>>>>>>>>>>>finishRefreshWithNoMoreData");
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            } else {
                Log.e("TAG", "initView: >>>>>>>>>>>>finishRefreshWithNoMoreData>>");
                empty.setVisibility(View.VISIBLE);
                refreshLayout.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
            }
        }

        // Rebuilds the list from the first page only, replacing anything load-more appended, and
        // resets currPage to match.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currPage = 1;
            RealmResults<FaultBean> all1 = beanRealmResults.where().limit(totalItem).findAll();
            RealmResults<FaultBean> faultBeanRealmResults = beanRealmResults.where().limit(totalItem).findAll();
            if (faultBeanRealmResults.isLoaded()) {
                List<FaultCopyBean> faultBeans = new ArrayList<>();
                for (FaultBean faultBean :
                        faultBeanRealmResults) {
                    FaultCopyBean faultCopyBean = new FaultCopyBean();
                    faultCopyBean.setContent(faultBean.getContent());
                    faultCopyBean.setContent_en(faultBean.getContent_en());
                    faultCopyBean.setContent_fr(faultBean.getContent_fr());
                    faultCopyBean.setContent_pt(faultBean.getContent_pt());
                    faultCopyBean.setContent_es(faultBean.getContent_es());
                    faultCopyBean.setContent_tr(faultBean.getContent_tr());
                    faultCopyBean.setContent_de(faultBean.getContent_de());
                    faultCopyBean.setTime(faultBean.getTime());
                    faultCopyBean.setTitle(faultBean.getTitle());
                    faultBeans.add(faultCopyBean);
                }
                mRecyclerViewAdapter.refresh(faultBeans);
                // The empty view follows the refreshed list, so after clearing it shows again.
                empty.setVisibility(faultBeans.isEmpty() ? View.VISIBLE : View.GONE);

                // Paging ends when the page is short and the adapter count equals it; for example,
                // 60 rows with an adapter count of 60 end paging, while 100 rows keep load-more
                // on.
                if (faultBeanRealmResults.size() < totalItem && mRecyclerViewAdapter.getCount() == faultBeanRealmResults.size()) {
                    refreshLayout.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    refreshLayout.finishRefresh();
                }

            }
        });
        // Fetches the first (currPage+1)*totalItem rows and copies only the slice beyond the pages
        // already shown.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("TAG", "onLoadMore: >>>>>>>>>>>>>>");
            RealmResults<FaultBean> faultBeanRealmResults = beanRealmResults.where().limit((currPage + 1) * totalItem).findAll();
            Log.e("TAG", "onLoadMore: >>>>>>>>>>>>>>" + faultBeanRealmResults.size() + ">>>>>>>>>>" + totalItem);
            List<FaultCopyBean> faultBeans = new ArrayList<>();
            if (faultBeanRealmResults != null) {
                // Because of the limit, remain is at most one page. With currPage 1 and 250 stored
                // rows, the query returns 200 and remain is 100, so rows 100 to 199 are copied.
                // With 150 stored rows, remain is 50, so rows 100 to 149 are copied. A remain of 0
                // or less copies nothing.
                int remain = faultBeanRealmResults.size() - currPage * totalItem;
                if (remain >= totalItem) {
                    for (int i = currPage * totalItem; i < (currPage + 1) * totalItem; i++) {
                        FaultCopyBean faultCopyBean = new FaultCopyBean();
                        faultCopyBean.setContent(faultBeanRealmResults.get(i).getContent());
                        faultCopyBean.setContent_en(faultBeanRealmResults.get(i).getContent_en());
                        faultCopyBean.setContent_fr(faultBeanRealmResults.get(i).getContent_fr());
                        faultCopyBean.setContent_pt(faultBeanRealmResults.get(i).getContent_pt());
                        faultCopyBean.setContent_es(faultBeanRealmResults.get(i).getContent_es());
                        faultCopyBean.setContent_tr(faultBeanRealmResults.get(i).getContent_tr());
                        faultCopyBean.setContent_de(faultBeanRealmResults.get(i).getContent_de());
                        faultCopyBean.setTime(faultBeanRealmResults.get(i).getTime());
                        faultCopyBean.setTitle(faultBeanRealmResults.get(i).getTitle());
                        faultBeans.add(faultCopyBean);
                    }
                } else {
                    for (int i = currPage * totalItem; i < currPage * totalItem + remain; i++) {
                        FaultCopyBean faultCopyBean = new FaultCopyBean();
                        faultCopyBean.setContent(faultBeanRealmResults.get(i).getContent());
                        faultCopyBean.setContent_en(faultBeanRealmResults.get(i).getContent_en());
                        faultCopyBean.setContent_fr(faultBeanRealmResults.get(i).getContent_fr());
                        faultCopyBean.setContent_pt(faultBeanRealmResults.get(i).getContent_pt());
                        faultCopyBean.setContent_es(faultBeanRealmResults.get(i).getContent_es());
                        faultCopyBean.setContent_tr(faultBeanRealmResults.get(i).getContent_tr());
                        faultCopyBean.setContent_de(faultBeanRealmResults.get(i).getContent_de());
                        faultCopyBean.setTime(faultBeanRealmResults.get(i).getTime());
                        faultCopyBean.setTitle(faultBeanRealmResults.get(i).getTitle());
                        faultBeans.add(faultCopyBean);
                    }
                }
                // load() blocks until the query has finished and returns true once loaded; only
                // then is the slice appended.
                if (faultBeanRealmResults.load()) {
                    mRecyclerViewAdapter.loadMore(faultBeans);
                    // For example, with 150 rows stored, 150 fetched and an adapter count of 150,
                    // paging ends. In any other case currPage advances so the next call reads one
                    // page further on.
                    if ((beanRealmResults.size() - faultBeanRealmResults.size()) <= totalItem && mRecyclerViewAdapter.getCount() == beanRealmResults.size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    } else {
                        currPage++;
                        refreshLayout.finishLoadMore();
                    }
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * Builds a confirmation dialog; only its positive button deletes records.
     */
    private void clearRecord() {
        CircleDialog.Builder builder = new CircleDialog.Builder();

        builder.configTitle(params -> params.isShowBottomDivider = false)
                .setOnCreateTitleListener(new OnCreateTitleListener() {
                    @Override
                    public void onCreateTitle(ImageView imageView, TextView titleView, TextView subTitleView) {

                        titleView.setVisibility(View.VISIBLE);
                        titleView.setTextSize(24);
                    }
                })
                .setTitle(getString(R.string.clear_fault_information))
                .setCanceledOnTouchOutside(false)
                .setNegative(getString(R.string.cancle), null)
                .configNegative(params -> {
                    params.textColor = 0xFFEE381E;
                    params.textSize = 20;
                    params.height = 48;
                }).setWidth(0.8f)
                .setText(getString(R.string.Confirm_fault_information))
                .setOnCreateTextListener(new OnCreateTextListener() {
                    @Override
                    public void onCreateText(TextView textView) {
                        textView.setPadding(0, 60, 0, 60);
                    }
                })
                .setTextColor(getResources().getColor(R.color.qmui_config_color_75_pure_black))
                .setPositive(getString(R.string.eliminate), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Deletes every FaultBean on a background thread. On success,
                                // autoRefresh fires the refresh listener above, which reloads the
                                // now-empty first page and shows the empty view.
                                mRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.where(FaultBean.class).findAll().deleteAllFromRealm();
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        refreshLayout.autoRefresh();
                                    }
                                });

                            }
                        }
                ).configPositive(params -> {
            params.textColor = 0xFF9B9B9B;
            params.textSize = 20;
            params.height = 48;
        }).show(getSupportFragmentManager());

    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in initView; the results built from it can't be read after this.
        super.onDestroy();
        mRealm.close();
    }
}
