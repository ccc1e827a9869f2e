/*
 * Shows a monthly bill summary: five totals as text and a six-point line chart of per-order fees.
 * bindViewById styles the chart, seeds it with six zero points and asks the presenter for the
 * selected month. showSuccess stores a MonthBillData result and calls updateData, which fills the
 * text views, rescales the Y axis and replaces the chart points. The chart's single data set is
 * created once and afterwards updated in place. searchMonthList posts a JSON request carrying the
 * stored token and only logs the reply.
 */
package com.braneza.ship.android.ui.fragment.MonthBillFragment;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.flog.KLog;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ToastUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.MonthBillData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.widget.MyCustomXAxisValueFormatter;
import com.braneza.ship.android.ui.widget.MyMarkerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthBillFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View{
    @Bind(R.id.chart1)
    LineChart mChart;

    @Bind(R.id.value_charge_total)
    TextView valueChargeTotal;

    @Bind(R.id.value_charge_water)
    TextView valueChargeWater;

    @Bind(R.id.value_charge_electric)
    TextView valueChargeElectric;

    @Bind(R.id.value_dosage_water)
    TextView valueDosageWater;

    @Bind(R.id.value_dosage_electric)
    TextView valueDosageElectric;

    private int mapType = 100;
    /**
     * Month index last requested; starts at 0, which is what bindViewById requests first.
     */
    private int selectMonth = 0;
    /**
     * Latest result stored by showSuccess; while it is null, updateData does nothing.
     */
    private MonthBillData mMonthBillData;


    public MonthBillFragment() {

    }

    public static MonthBillFragment newInstance() {
        return new MonthBillFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_month_bill;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The marker view shows a popup for the touched point.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        mChart.setDrawGridBackground(true);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);

        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleXEnabled(true);
        // Only horizontal scaling is allowed, so the Y range set here and in updateData stays
        // fixed under gestures.
        mChart.setScaleYEnabled(false);

        // force pinch zoom along both axis
        mChart.setPinchZoom(true);
        // Caps the visible span at 10 x units; the six points sit at x 0..5, which is well inside
        // that cap.
        mChart.setVisibleXRangeMaximum(10);

        XAxis xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter(getContext()));
        xAxis.setGranularityEnabled(true);
        // Granularity 1 keeps axis labels on whole x values, so the custom formatter is given
        // point positions 0..5 rather than fractions.
        xAxis.setGranularity(1);

        xAxis.setTextColor(getResources().getColor(R.color.B_black_50));


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The initial fixed range of 0..2100 holds the seeded zeros; updateData later replaces the
        // maximum with the largest fee plus 100.
        leftAxis.setAxisMaximum(2100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.B_black_10));
        // Eight forced labels space the grid lines evenly from minimum to maximum; the labels
        // themselves are hidden, so only the lines show.
        leftAxis.setLabelCount(8, true);
        leftAxis.setDrawLabels(false);

        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getAxisRight().setDrawLabels(false);
        mChart.getAxisRight().setAxisLineColor(getResources().getColor(R.color.transparent));
        leftAxis.setTextColor(getResources().getColor(R.color.B_black_50));


        // Seeds the chart with placeholder points so it draws before any bill data arrives.
        setData(12, 2000);

        // draw points over time
        mChart.animateX(1000);
        mChart.getLegend().setEnabled(false);


        //请求数据
        setMonth(selectMonth);

    }

    private void setData(int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();

        // Builds x 0..5, all at y 0.
        for (int i = 0; i < 6; i++) {
            values.add(new Entry(i, 0));
        }

        // If the chart already holds a data set, its values are swapped in place and both the data
        // and the chart are notified so ranges recompute; otherwise a new styled set is created.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.theme_color_primary));
            set1.setCircleColor(getResources().getColor(R.color.theme_color_primary));
            set1.disableDashedLine();
            set1.setLineWidth(1f);
            set1.setCircleRadius(1f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawValues(true);
            set1.setValueTextColor(getResources().getColor(R.color.B_black_50));
            set1.setDrawFilled(false);
            set1.setFormSize(15f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setMonth(int month) {

        //请求数据
        selectMonth = month;
        // The month is sent as its decimal string, for example 0 becomes "0"; showSuccess handles
        // a MonthBillData result.
        mPresenter.getMonthBill(String.valueOf(month));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes bus subscriptions registered for this fragment before the base teardown runs.
        RxBusManager.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void bindData() {
        super.bindData();
    }


    public void updateData(){
        // Does nothing until a result has been stored; it writes to the bound views and the chart
        // directly, so it needs the fields to still be bound.
        if (mMonthBillData!=null) {

            // String concatenation turns each total into its text form.
            valueChargeTotal.setText(""+mMonthBillData.getData().getTotalFeeAll());
            valueChargeWater.setText(""+mMonthBillData.getData().getWaterRentAll());
            valueChargeElectric.setText(""+mMonthBillData.getData().getElectrticRentAll());
            valueDosageWater.setText(""+mMonthBillData.getData().getWaterAmountAll());
            valueDosageElectric.setText(""+mMonthBillData.getData().getElectricAmountAll());

            float max=0;

            ArrayList<Entry> values = new ArrayList<>();
            // Always builds six points: order i supplies point i while it exists, and missing
            // points stay 0. Example: three orders with fees 50, 300 and 120 give points 50, 300,
            // 120, 0, 0, 0 and max 300; orders past the sixth are ignored.
            for (int i = 0; i < 6; i++) {
                float val=0;
                if (i<mMonthBillData.getData().getOrderList().size()) {
                    val = mMonthBillData.getData().getOrderList().get(i).getTotalFeeSum();
                    if (max < val) max = val;
                }
                values.add(new Entry(i, val));
            }

            YAxis leftAxis = mChart.getAxisLeft();
            // The axis top becomes max + 100, which is 400 in the example above; with no orders it
            // is 100, keeping headroom above the highest point.
            leftAxis.setAxisMaximum(max + 100);


            // Same in-place update as in setData, so a result that arrives later replaces the
            // seeded zeros without building a new set.
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();

            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(values, "DataSet 1");
                set1.setDrawIcons(false);
                set1.setColor(getResources().getColor(R.color.theme_color_primary));
                set1.setCircleColor(getResources().getColor(R.color.theme_color_primary));
                set1.disableDashedLine();
                set1.setLineWidth(1f);
                set1.setCircleRadius(1f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawValues(true);
                set1.setValueTextColor(getResources().getColor(R.color.B_black_50));
                // LINEAR draws straight segments between points.
                set1.setMode(LineDataSet.Mode.LINEAR);
                // set the filled area
                set1.setDrawFilled(false);
                set1.setFormSize(15f);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets
                // create a data object with the data sets
                LineData data = new LineData(dataSets);
                // set data
                mChart.setData(data);
            }
        }
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    public void showSuccess(Object object) {
        // Only MonthBillData results are used; results of any other type are ignored.
        if(object instanceof MonthBillData){
           mMonthBillData=(MonthBillData)object;
            if (mMonthBillData!=null) {
                updateData();
            }
        }


    }

    @Override
    public void showError(int msg) {

        // Closes any load dialog before showing the message that ConstantsKeys.getError maps from
        // the error code.
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));
    }

    /**
     * Sends a POST with a JSON body holding a monthIndex key, the stored AccessToken header and
     * caching disabled; the reply is only logged and a failure only closes the load dialog, so
     * nothing on screen changes. The declared exceptions come from building the JSON and the body
     * entity.
     */
    public void searchMonthList() throws JSONException, UnsupportedEncodingException {
        RequestParams params = new RequestParams();
        params.addHeader("Connection", "Keep-Alive");
        params.addHeader("Content-Type", "application/json;charset=utf-8");
        params.addHeader("AccessToken", SharedPreferencesUtil.getInstance().getString("TOKEN", ""));
        JSONObject object = new JSONObject();
        object.put("monthIndex", "");
        // Encoding the body as UTF-8 matches the charset declared in the Content-Type header.
        params.setBodyEntity(new StringEntity(object.toString(), "UTF-8"));
        HttpUtils http = new HttpUtils();
        // Cache expiry 0 makes each call go to the server instead of returning a cached reply.
        http.configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.POST, "https://203.0.113.10:8080/yacht_arrival/api/v1/orderInfoAppList/monthList", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw response body is logged under the tag "content" and not parsed.
                String content = responseInfo.result;
                KLog.i("content", content);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissLoadDialog();
            }
        });

    }
}
