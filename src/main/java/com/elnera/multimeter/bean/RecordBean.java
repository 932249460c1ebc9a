/*
 * Holds one measurement record: its metadata kept as strings, a list of test samples and three
 * lists of media items, persisted through LitePal and Serializable. Queries about function, value,
 * unit and AC mode read the last sample in data and fall back to stored fields when there are no
 * samples. The date helpers parse add_time in either dash or slash form, while start and end times
 * are read as epoch seconds. saveToDB writes the child lists and the record itself asynchronously,
 * and Gson turns samples and media into JSON strings.
 */
package com.elnera.multimeter.bean;

import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.SaveCallback;

public class RecordBean extends LitePalSupport implements Serializable {
    private String record_id;
    private String user_id;
    private String name;
    private String model;
    private String type;
    private String start_time;
    private String end_time;
    private String use_time;
    private String time_interval;
    /**
     * Stored as text; getNum parses it and returns 0 when it is not an integer.
     */
    private String num;
    private String max_value;
    private String min_value;
    private String avg_value;
    private String add_time;
    private String update_time;
    private String device_id;
    private String chart;
    private String add_time_two;


    /**
     * Samples in arrival order; the last element is the one every function, value, unit and AC
     * query reads.
     */
    private ArrayList<RecordTestDataBean> data;
    private ArrayList<RecordMediaBean> media_img;
    private ArrayList<RecordMediaBean> media_video;
    private ArrayList<RecordMediaBean> media_info;
    private JSONObject olJson;
    private boolean isUpload;


    private String media_data;

    private boolean isLoz;
    private boolean isAC;
    private boolean isAuto;


    public String getChart() {
        return chart;
    }
    public void setChart(String chart) {
        this.chart = chart;
    }

    public String getAdd_time_two() {
        return add_time_two;
    }

    public void setAdd_time_two(String add_time_two) {
        this.add_time_two = add_time_two;
    }

    /**
     * The function comes from the last sample, so with no samples it is the empty string and this
     * returns false.
     */
    public boolean isLoz() {
        return "LPF".equalsIgnoreCase(getFunctionString());
    }

    public boolean isLozV() {
        return "LozV".equalsIgnoreCase(getFunctionString());
    }

    public void setLoz(boolean loz) {
        isLoz = loz;
    }

    public String getMedia_data() {
        // A null value comes back as the empty string, so callers never have to check for null.
        return media_data==null?"":media_data;
    }

    public void setMedia_data(String media_data) {
        this.media_data = media_data;
    }

    /**
     * Copies through getters where they exist, so values are normalized on the way: a non-numeric
     * type becomes 1, a non-numeric num becomes 0, a null add_time becomes "" and slashes in it
     * become dashes. The lists are shared by reference, not copied, and a null media_img arrives
     * as a new empty list. chart, add_time_two, media_data and the boolean flags are not copied.
     */
    public void copyValueFromBean(RecordBean bean){
        setRecord_id(bean.record_id);
        setUser_id(bean.user_id);
        setName(bean.name);
        setModel(bean.model);
        setType(bean.getType());
        setStart_time(bean.start_time);
        setEnd_time(bean.end_time);
        setUse_time(bean.use_time);
        setTime_interval(bean.time_interval);
        setNum(bean.getNum());
        setMax_value(bean.getMax_value());
        setMin_value(bean.getMin_value());
        setAvg_value(bean.getAvg_value());
        setAdd_time(bean.getAdd_time());
        setUpdate_time(bean.getUpdate_time());
        setDevice_id(bean.getDevice_id());
        setData(bean.getData());
        setMedia_img(bean.getMedia_img());
        setMedia_video(bean.getMedia_video());
        setMedia_info(bean.getMedia_info());
    }
    /**
     * With samples present the stored isAC flag is ignored, and the answer is whether the last
     * sample's function contains "AC".
     */
    public boolean isAC() {
        if(data==null || data.isEmpty()){
            return isAC;
        }
        return data.get(data.size()-1).getFunction().contains("AC");
    }

    public void setAC(boolean AC) {
        isAC = AC;
    }

    public String getFunctionStringFull(){
        return data!=null&&!data.isEmpty()?data.get(data.size()-1).getFunction():"";
    }
    public String getFunctionString(){
        if(data!=null&&!data.isEmpty()){

            RecordTestDataBean bean=data.get(data.size()-1);
            return bean.getFunction();
        }
        return "";
    }


    /**
     * With no samples, the record's average value stands in for the latest reading.
     */
    public String getValueString(){
        if(data!=null&&!data.isEmpty() && this.data.size()>0){
            RecordTestDataBean bean=data.get(data.size()-1);
            return bean.getValue();

        }else {
            return getAvg_value();
        }
    }

    /**
     * Some function codes have a fixed unit that replaces the sample's own unit. For example, CONT
     * always gives Ω and NCV gives "". Any other function falls through to the unit stored on the
     * sample.
     */
    public String getUnitString(){
        if(data!=null&&!data.isEmpty()){
            RecordTestDataBean bean=data.get(data.size()-1);
            if("%".equals(bean.getFunction())){
                return "%";
            }
            if("CONT".equals(bean.getFunction())){
                return "Ω";
            }
            if("DIDOE".equals(bean.getFunction())){
                return "V";
            }
            if("NCV".equals(bean.getFunction())){
                return "";
            }
            if("HFE".equals(bean.getFunction())){
                return "";
            }
            return bean.getUnit();
        }
        return "";
    }

    /**
     * Returns the current time when add_time is null or fits neither format, so callers always get
     * a Date, never null.
     */
    public Date getRecordData(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(add_time==null) {
            Log.e("getRecordDataError","getError null");
            return new Date();
        }
        try {
            return format.parse(add_time);
        } catch (ParseException e) {
           // The second format handles add_time stored with slashes, such as a value in yyyy/MM/dd
           // HH:mm:ss shape.
           format=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                return format.parse(add_time);
            } catch (ParseException ex) {
                Log.e("getRecordDataError","getError "+add_time);

                return new Date();
            }
        }
    }
    public String getRecordDay(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd");
        return format.format(getRecordData());
    }

    public String getDateTime(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return format.format(getRecordData());
    }

    public String getRecordTime(){
        SimpleDateFormat format=new SimpleDateFormat("HH:mm:ss");
        return format.format(getRecordData());
    }




    /**
     * Each non-empty child list is saved with its own asynchronous call, and the record is saved
     * afterwards. No call waits for another, and the callbacks only log whether they succeeded.
     */
    public void saveToDB(){
        if(data!=null && !data.isEmpty()){
            LitePal.saveAllAsync(data).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("SAVEDATA","data " + success);
                }
            });
        }
        if(media_img!=null && !media_img.isEmpty()){
            LitePal.saveAllAsync(media_img).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("SAVEDATA","img " + success);
                }
            });
        }
        if(media_video!=null && !media_video.isEmpty()){
            LitePal.saveAllAsync(media_video).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("SAVEDATA","video " + success);
                }
            });
        }
        if(media_info!=null && !media_info.isEmpty()){
            LitePal.saveAllAsync(media_info).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("SAVEDATA","info " + success);
                }
            });
        }
        // With no record_id a plain insert is done. Otherwise saveOrUpdate matches an existing row
        // on record_id, so saving twice does not duplicate the record.
        if(this.record_id==null){
            saveAsync().listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("SAVEDATA","record " + success);
                }
            });
        }else {
            saveOrUpdateAsync("record_id=?",""+record_id).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    Log.e("SAVEDATA","record " + success);
                }
            });
        }

    }

    /**
     * Looks up the first stored row whose record_id equals the argument.
     */
    public static RecordBean getRecordBeanFromDB(String recordId){
        return LitePal.where("record_id=?",recordId).findFirst(RecordBean.class);
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The type is stored as a string but exposed as an int, defaulting to 1 when it is null or not
     * a number.
     */
    public int getType() {
        try{
            return Integer.parseInt(type);
        }catch (Exception e){

        }
        return 1;
    }

    public void setType(int type) {
        this.type = ""+type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(String time_interval) {
        this.time_interval = time_interval;
    }
    public String getNumString() {
        return num;
    }

    /**
     * The count is parsed from its string form, so a null or non-numeric value yields 0.
     */
    public int getNum() {
        try{
            return Integer.parseInt(num);
        }catch (Exception e){

        }
        return 0;
    }

    public void setNum(int num) {
        this.num =""+ num;
    }

    public String getMax_value() {
        return max_value;
    }

    public void setMax_value(String max_value) {
        this.max_value = max_value;
    }

    public String getMin_value() {
        return min_value;
    }

    public void setMin_value(String min_value) {
        this.min_value = min_value;
    }

    public String getAvg_value() {
        return avg_value;
    }

    public void setAvg_value(String avg_value) {
        this.avg_value = avg_value;
    }

    /**
     * The slashes are turned into dashes so that the result fits the first pattern getRecordData
     * tries. A null value is returned as "".
     */
    public String getAdd_time() {
        return add_time==null?"":add_time.replace("/","-");
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public ArrayList<RecordTestDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<RecordTestDataBean> data) {
        this.data = data;
    }

    /**
     * Creates the list lazily, so samples can be appended to a record that started with no data.
     */
    public void addData(RecordTestDataBean bean){
        if(data==null){
            data=new ArrayList<>();
        }
        data.add(bean);
    }

    public ArrayList<RecordMediaBean> getMedia_img() {
        // A null list comes back as a new empty list that is not stored, so adding to it does not
        // change the record.
        return media_img==null?new ArrayList<>():media_img;
    }

    public void setMedia_img(ArrayList<RecordMediaBean> media_img) {
        this.media_img = media_img;
    }

    public ArrayList<RecordMediaBean> getMedia_video() {
        return media_video;
    }
    /**
     * The video path is read from the param of the first video entry, or "" when there are no
     * videos.
     */
    public String getFirstVideoPath(){
        if(media_video!=null && !media_video.isEmpty()){
            return media_video.get(0).getParam();
        }
        return "";
    }

    public void setMedia_video(ArrayList<RecordMediaBean> media_video) {
        this.media_video = media_video;
    }

    public ArrayList<RecordMediaBean> getMedia_info() {
        return media_info;
    }

    public void setMedia_info(ArrayList<RecordMediaBean> media_info) {
        this.media_info = media_info;
    }

    /**
     * Returns "" only when data is null; an empty list serializes to "[]".
     */
    public String getRecordDataString(){
        if(data!=null){
            Gson gson=new Gson();
            return gson.toJson(data);
        }
        return "";
    }
    /**
     * Combines info, image and video items in that order into one JSON array. It returns null
     * rather than an empty string when all three lists are null or empty.
     */
    public String getMediaDataString(){
        ArrayList<RecordMediaBean>list=new ArrayList<>();
        if(media_info!=null){
            list.addAll(media_info);
        }
        if(media_img!=null){
            list.addAll(media_img);
        }
        if(media_video!=null){
            list.addAll(media_video);
        }


        if(!list.isEmpty()){
            Gson gson=new Gson();
            return gson.toJson(list);
        }
        return null;
    }

    /**
     * A device counts as present only when its id is non-null, non-empty and not "0".
     */
    public boolean isHasDevice() {
        return device_id!=null && !device_id.isEmpty() && !device_id.equals("0");
    }

    public String getStartString(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date=new Date();
        try{
            // start_time is read as epoch seconds and multiplied to milliseconds, so "90" becomes
            // 90000. A value that does not parse is returned unchanged.
            date.setTime(Long.parseLong(start_time)*1000);
        }catch (Exception e){
            return start_time;
        }
        return format.format(date);
    }
    public String getEndString(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date=new Date();
        try{
            date.setTime(Long.parseLong(end_time)*1000);
        }catch (Exception e){
            // A value that does not parse and is at least 19 characters long, in the yyyy/MM/dd
            // HH:mm:ss shape, is cut at index 11, which leaves only its HH:mm:ss part to match the
            // time-only output below.
            if(end_time!=null&&end_time.length()>=19){
                return end_time.substring(11);
            }
            return end_time;
        }
        format=new SimpleDateFormat("HH:mm:ss");
        return format.format(date);
    }

    /**
     * A plain stored flag, not derived from the samples the way isAC is.
     */
    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }
}
