/*
 * Keeps one shared, paged copy of the report list fetched through HttpManager, together with the
 * search name, paixu, date range and page position used to request it. refreshReportList or
 * nextPage sets curPage and calls requestList. Its observer rebuilds the bean list and the grouped
 * view rows when page 1 or lower comes back, appends to them for later pages, and then reports
 * through ListRequestListener. The add, edit and delete methods send the change to HttpManager and
 * update curReportList at once, without waiting for the server's answer, while reportItemListData
 * is only rebuilt by the next list request.
 */
package com.elnera.multimeter.manager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elnera.multimeter.adapter.ReportItemViewData;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.http.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ReportListManager {

    /**
     * Created lazily by getInstance; the constructor is private, so every caller shares this one
     * list and its paging state.
     */
    private static ReportListManager instance;

    /**
     * Page number sent with each list request; nextPage raises it, refreshReportList sets it to 0,
     * and a successful response replaces it with the server's now_page.
     */
    private int curPage;

    private Date startTime;

    private Date endTime;

    /**
     * Page total last reported by the server as page_count; it stays 0 until a response supplies
     * it, so nextPage returns false before the first successful load.
     */
    private int pageCount;

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    /**
     * Restores the default query settings but leaves both cached lists untouched; the data only
     * changes on the next refreshReportList or nextPage.
     */
    public void resetSetting() {
        searchName = "";
        setStartTime(null);
        setEndTime(null);
        viewType = 1;
        paixu = 1;
        curPage = 0;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private int paixu;

    private String searchName;

    /**
     * Parsed beans that getReportFromId searches and that the add, edit and delete methods patch;
     * reportItemListData holds the same beans wrapped as view rows with group titles.
     */
    private ArrayList<ReportBean> curReportList = new ArrayList<>();
    private ArrayList<ReportItemViewData> reportItemListData = new ArrayList<>();

    private static final int PAGE_SIZE = 10;

    /**
     * 获取该类的实例
     */
    public static ReportListManager getInstance() {
        if (null == instance) {
            synchronized (ReportListManager.class) {
                if (null == instance) {
                    instance = new ReportListManager();
                }
            }
        }
        return instance;
    }

    private ReportListManager() {

    }


    public void requestNewReportInfo(String idx, Observer<HttpResult<ReportBean>> observer) {
        HttpManager.getInstance().getReportInfo(idx, observer);
    }

    public ReportBean getReportFromId(String reportId) {
        // Returns the first matching report. reportId must not be null while the list has entries.
        List<ReportBean> beanList = curReportList.stream().filter(
                reportBean -> {
                    return reportId.equals(reportBean.getReport_id());
                }

        ).collect(Collectors.toList());
        if (beanList != null && beanList.size() > 0) {
            return beanList.get(0);
        }
        // A missing id yields a fresh empty ReportBean, never null, so callers must inspect its
        // fields to detect a miss.
        return new ReportBean();
    }

    public void editReportInfo(ReportBean oldReport, ReportBean report, Observer<HttpResult<JsonObject>> observer) {
        String subtitle = report.getSubtitle();
        String company_name = report.getCompany_name();
        String company_info = report.getCompany_info();

        String imgStr = null;
        // The image is sent only when the new image is non-null and differs from the old one. In
        // every other case null is passed.
        if (report.getImg() != null) {
            if (!report.getImg().equals(oldReport.getImg())) {
                //头像修改了
                imgStr = report.getImg();
            }
        }

        String inscribe = report.getInscribe();
        String record_list = report.getRecord_list();


        // The request goes out before the local list is touched; the observer gets the server
        // result, but the cached entry is changed whether or not the request succeeds.
        HttpManager.getInstance().editReportInfo(report.getReport_id(), report.getTitle(), subtitle, company_name,
                company_info, imgStr, inscribe, record_list, report.getIs_cover(), report.getIs_catalog(), observer);

        // Replaces the cached report whose report_id matches, using Objects.equals so that two
        // null ids also match; with no match the report is appended.
        boolean replaced = false;
        for (int i = 0; i < curReportList.size(); i++) {
            if (Objects.equals(curReportList.get(i).getReport_id(), report.getReport_id())) {
                curReportList.set(i, report);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            curReportList.add(report);
        }


    }

    public void addReportInfo(ReportBean report, Observer<HttpResult<JsonObject>> observer) {
        HttpManager.getInstance().uploadReportInfo(report, observer);
        curReportList.add(report);
    }

    public void deleteReportInfo(ArrayList<ReportBean> reports, Observer<HttpResult<JsonObject>> observer) {
        HttpManager.getInstance().deleteReports(reports, observer);
        // removeAll relies on ReportBean equality, so only cached entries equal to one of those
        // passed are dropped.
        curReportList.removeAll(reports);
    }

    /**
     * 跳转到下一页
     */
    public boolean nextPage(ListRequestListener listener) {
        // Example: with pageCount 3 and curPage 2, curPage becomes 3 and page 3 is requested; the
        // next call finds 3 < 3 false and returns false without a request.
        if (curPage < pageCount) {
            curPage++;
            requestList(listener);
            return true;
        } else {
            return false;
        }
    }

    public String getSearchName() {
        // Null is reported as an empty string here, but requestList sends the raw field, which may
        // be null.
        return searchName == null ? "" : searchName;
    }

    /**
     * 请求数据
     */
    private void requestList(ListRequestListener listener) {
        // Both bounds use this 19-character pattern; an unset bound is sent as an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String start = "", end = "";
        if (startTime != null) {
            start = format.format(startTime);
        }
        if (endTime != null) {
            end = format.format(endTime);
        }
        HttpManager.getInstance().requestAllReportList(searchName, paixu, start, end, curPage, PAGE_SIZE, new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (listener != null) {
                    listener.onStartRequest();
                }
            }

            @Override
            public void onNext(HttpResult<JsonObject> result) {
                // Status 200 and 503 are both handled as a list response; every other status goes
                // to onRequestError.
                if (result.getStatus() == 200 || result.getStatus() == 503) {
                    // A response while curPage is 1 or below replaces both lists, so
                    // refreshReportList (curPage 0) starts over, while later pages append.
                    if (curPage <= 1) {
                        curReportList.clear();
                        reportItemListData.clear();
                    }
                    JsonObject content = result.getContent();
                    if (content != null) {
                        JsonObject listData = content.getAsJsonObject("list_data");
                        if (listData != null) {
                            // Each key of list_data names a group. Its array becomes beans plus
                            // view rows titled with the key, and the group's first and last rows
                            // are flagged so group edges can be drawn. An empty array adds nothing
                            // and flags nothing.
                            Set<String> keys = listData.keySet();
                            for (String key : keys) {
                                JsonArray jsonArray = listData.getAsJsonArray(key);
                                List<ReportBean> beans = new ArrayList<>();
                                List<ReportItemViewData> dataList = new ArrayList<>();
                                Gson gson = new Gson();
                                for (JsonElement jsonElement : jsonArray) {
                                    ReportBean reportBean = gson.fromJson(jsonElement.toString(), ReportBean.class);
                                    beans.add(reportBean);
                                    ReportItemViewData itemViewData = new ReportItemViewData(reportBean);
                                    itemViewData.setTitleText(key);
                                    dataList.add(itemViewData);
                                }

                                if (!dataList.isEmpty()) {
                                    dataList.get(0).setFirstItem(true);
                                    dataList.get(dataList.size() - 1).setLastItem(true);
                                }

                                reportItemListData.addAll(dataList);
                                curReportList.addAll(beans);
                            }

                            // A missing or non-numeric now_page or page_count leaves the previous
                            // value in place, because the exception is swallowed.
                            try {
                                curPage = content.get("now_page").getAsInt();
                            } catch (Exception e) {

                            }
                            try {
                                pageCount = content.get("page_count").getAsInt();
                            } catch (Exception e) {

                            }

                        }

                        // Called whenever content is present, even without list_data, and passes
                        // the live reportItemListData list itself.
                        if (listener != null) {
                            listener.onRequestCompany(reportItemListData);
                        }
                    }
                } else {
                    // Status 502 logs the user out first, and the error is still passed to the
                    // listener afterwards.
                    if (result.getStatus() == 502) {
                        //直接执行退出操作
                        UserManager.getInstance().logoutSystem();
                    }

                    if (listener != null) {
                        listener.onRequestError(result.getStatus(), result.getMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // The failed page is asked for again by the next nextPage.
                if (curPage > 0) {
                    curPage--;
                }
                if (listener != null) {
                    listener.onRequestError(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public int getPaixu() {
        return paixu;
    }

    public void setPaixu(int paixu) {
        this.paixu = paixu;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Only curReportList is cleared here; reportItemListData is cleared when the response for page
     * 0 or 1 arrives.
     */
    public void refreshReportList(ListRequestListener listener) {
        curReportList.clear();
        curPage = 0;
        requestList(listener);
    }

    /**
     * Setting a search name also drops any date range, so a name search is never narrowed by
     * earlier dates.
     */
    public void setSearchName(String name) {
        searchName = name;
        setStartTime(null);
        setEndTime(null);
    }


    /**
     * Callbacks come from the HttpManager observer: onStartRequest at subscription,
     * onRequestCompany with the accumulated rows, and onRequestError with the response status, or
     * -1 when the request itself fails.
     */
    public interface ListRequestListener {

        void onStartRequest();

        void onRequestCompany(ArrayList<ReportItemViewData> res);

        void onRequestError(int code, String msg);
    }
}
