/*
 * Builds outgoing command frames for the meter and turns the incoming byte stream back into
 * decoded command objects. createCmd wraps a command id and payload in a frame: the header bytes
 * 0xAB 0xCD, a little-endian length, the id, the payload and a 16-bit sum. checkCmdData does the
 * reverse. It joins arriving chunks in one static buffer, cuts every complete frame off its front,
 * and checks each frame's sum. It then turns each frame into a UT181ACmd whose object depends on
 * the id. RecordItemData and RecordDescribeInfo hold decoded stored readings and format them as
 * text. Because the buffer is static and the parser is synchronized, every caller shares one
 * reassembly stream.
 */
package com.elnera.multimeter.manager;

import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UT181AManager {
    /**
     * checkCmdData switches only on CMDID_LIVEDATA, CMDID_RECOEDDATA, CMDID_RECOEDDESCRIBEINFO,
     * CMDID_RECOEDITEMDATA and CMDID_GETDATA. Several constants share a value, for example
     * CMDID_REL_SET and CMDID_RECOEDDATA are both 0x03, so the value alone does not tell them
     * apart.
     */
    public static final int CMDID_REL_SET= 0x03;//Rel设置命令
    public static final int CMDID_CHANGE_FUNC= 0x01;//切换量程和功能命令 0x01
    public static final int CMDID_LIVEDATA= 0x02;//实时数据命令
    public static final int CMDID_RECOEDDATA= 0x03;//存储的数据命令
    public static final int CMDID_RECOEDDESCRIBEINFO= 0x04;//存储数据的描述信息命令
    public static final int CMDID_RECOEDITEMDATA= 0x05;//存储数据的详细信息命令
    public static final int CMDID_DATA_TREAFER= 0x05;//数据传输命令
    public static final int CMDID_MaxMin= 0x04;//最大值最小值命令
    public static final int CMDID_Range=0x02;//量程设置命令
    public static final int CMDID_HOLD = 0x12;//Hold命令
    public static final int CMDID_RequestCount = 0x08;//请求存储的数据个数
    public static final int CMDID_RequestOneData =0x07;//请求存储的数据
    public static final int CMDID_RequestOneDescribeData =0x0c;//请求存储数据描述
    public static final int CMDID_RequestLineRecord =0x0e;//请求图形存储数据
    public static final int CMDID_DeleteRecord =0x09;//删除存储数据
    public static final int CMDID_DeleteLineRecord =0x0f;//删除图形存储数据
    public static final int CMDID_Request256Data =0x0d;//请求256个数据
    public static final int CMDID_REQUESTDEVICEINFO =0x11;//请求设备信息

    public static final int CMDID_GETDATA = 0x72;//获取数据
    public static final int CMDID_REQUESTDEVICEINFO171 = 0x16;//请求设备信息 171

    /**
     * Holds the bytes not yet consumed between calls of checkCmdData, starting empty. A partial
     * frame waits here until the rest of it arrives.
     */
    private static byte[] receiveDataBuff = new byte[0];
    private byte[] receiveBuff;

    /**
     * One decoded frame. cmdID is byte 4 of the frame. obj is null when the id has no case in
     * checkCmdData or a GETDATA subtype is not matched.
     */
    public static class UT181ACmd{
        private int cmdID;//CmdID
        private Object obj;//数据对象

        public int getCmdID() {
            return cmdID;
        }

        public void setCmdID(int cmdID) {
            this.cmdID = cmdID;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    /**
     * 记录一条数据
     */
    public static class RecordItemData{
        private int olFlag;// 0表示不是OL; 1表示OL;2表示-OL
        private float value;//数据 在olFlag=0时有效
        private Date time;//时间

        public float getValue(){
            return value;
        }
        /**
         * 取得数据组合后的字符创
         * @return
         */
        public String getValueString(){
            // When the flag is 1 or 2 the stored value is ignored.
            if(olFlag==1){
                return "OL";
            }else if(olFlag==2){
                return "-OL";
            }
            // Drops trailing zeros and keeps at most four decimals, grouping with the default
            // locale's separator; for example 1234.5f gives "1,234.5" and 0.25f gives "0.25".
            String format = "#,###.####";
            DecimalFormat df = new DecimalFormat(format);
            return df.format(value);
        }

        /**
         * 取得格式化的日期时间
         * @return
         */
        public String getSaveDateTimeString(){
            // An unset time yields an empty string rather than null, so the result can be shown
            // directly.
            if(time != null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy/MM/dd HH:mm:ss");
                return simpleDateFormat.format(time);
            }
            return "";
        }

        /**
         * 取得格式化的时间
         * @return
         */
        public String getSaveTimeString(){
            if(time != null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                return simpleDateFormat.format(time);
            }
            return "";
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getOlFlag() {
            return olFlag;
        }

        public void setOlFlag(int olFlag) {
            this.olFlag = olFlag;
        }

        public Date getTime() {
            return time;
        }

        public void setTime(Date time) {
            this.time = time;
        }
    }

    /**
     * 存储数据的描述信息
     */
    public static class RecordDescribeInfo{
        private String name;//模型名称 11字节
        private String unit;//单位 8字节
        private int interval;//采样时间周期 2字节
        private int duration;//记录时长 4字节 (单位秒)
        private int samples;//采样点个数 4字节
        private float maxValue;//最大值 5字节
        private int isMaxOl;// 0表示不是OL; 1表示OL;2表示-OL

        private float avgValue;//平均值 5字节
        private int isAvgOl;// 0表示不是OL; 1表示OL;2表示-OL

        private float minValue;//最小值 5字节
        private int isMinOl;// 0表示不是OL; 1表示OL;2表示-OL

        private Date startTime;//记录开始时间

        /**
         * Filled by addItemData and addAllItem as item frames arrive; isFullItem compares its size
         * with samples.
         */
        private ArrayList<RecordItemData> dataList = new ArrayList<RecordItemData>();
        private String imgUrl;//图片URL

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }


        /**
         * Also returns true while samples is still 0, for example before parseData has run or when
         * buff was too short.
         */
        public boolean isFullItem(){
            //数据项是否已够采样点个数
            return samples<=dataList.size();
        }

        /**
         * Only stored and returned here; nothing in this class updates it.
         */
        private int readDataCount;//已经读取的数据项个数

        public int getReadDataCount() {
            return readDataCount;
        }

        public void setReadDataCount(int readDataCount) {
            this.readDataCount = readDataCount;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public int getInterval() {
            return interval;
        }

        public int getDuration() {
            return duration;
        }

        public int getSamples() {
            return samples;
        }

        public String getMaxValueString() {
            // The same rule as RecordItemData: the OL flags 1 and 2 replace the number.
            if(this.isMaxOl==1){
                return "OL";
            }else if(this.isMaxOl==2){
                return "-OL";
            }
            String format = "#,###.####";
            DecimalFormat df = new DecimalFormat(format);
            return df.format(this.maxValue);
        }

        public float getMaxValue() {
            return maxValue;
        }

        public int getIsMaxOl() {
            return isMaxOl;
        }

        public String getAvgValueString() {
            if(this.isAvgOl==1){
                return "OL";
            }else if(this.isAvgOl==2){
                return "-OL";
            }

            String format = "#,###.####";
            DecimalFormat df = new DecimalFormat(format);
            return df.format(this.avgValue);
        }

        public float getAvgValue() {
            return avgValue;
        }

        public int getIsAvgOl() {
            return isAvgOl;
        }

        public String getMinValueString() {
            if(this.isMinOl==1){
                return "OL";
            }else if(this.isMinOl==2){
                return "-OL";
            }

            String format = "#,###.####";
            DecimalFormat df = new DecimalFormat(format);
            return df.format(this.minValue);
        }

        public float getMinValue() {
            return minValue;
        }

        public int getIsMinOl() {
            return isMinOl;
        }

        public String getStartTimeString(){
            if(startTime != null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                return simpleDateFormat.format(startTime);
            }
            return "";
        }

        public String getEndTimeString(){
            if(startTime != null){
                // duration is in seconds, so it is scaled to milliseconds; a start of 10:00:00
                // with a duration of 90 gives "10:01:30".
                Date date = new Date(startTime.getTime() + this.duration*1000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                return simpleDateFormat.format(date);
            }
            return "";
        }

        public Date getStartTime() {
            return startTime;
        }

        public ArrayList<RecordItemData> getDataList() {
            return dataList;
        }

        public void addItemData(RecordItemData data){
            dataList.add(data);
        }

        public void addAllItem(ArrayList<RecordItemData> list){
            dataList.addAll(list);
        }

        /**
         * buff is a whole frame with the header at index 0, so the offsets count from the header.
         * A buffer shorter than 53 bytes leaves every field unchanged. Each 4-byte number is
         * passed to InnerRecordBean.getIntValue with the highest index first.
         */
        public void parseData(byte[] buff){
            if(buff==null || buff.length<53){
                return;
            }
            name = newStringFromBytes(buff,5,11).trim();
            unit = newStringFromBytes(buff,16,8).trim();
            // Little-endian 16-bit value: buff[24]=0x2C with buff[25]=0x01 gives 300.
            interval = ((int)buff[24] & 0xff) | ((int)buff[25] & 0xff)<<8;
            duration = InnerRecordBean.getIntValue(buff[29],buff[28],buff[27],buff[26]);

            samples = InnerRecordBean.getIntValue(buff[33],buff[32],buff[31],buff[30]);
            int rawMaxValue = InnerRecordBean.getIntValue(buff[37],buff[36],buff[35],buff[34]);

            // Each value is followed by a flag byte: the low nibble is the OL flag and the high
            // nibble is the decimal-point count. For example, 0x21 gives isMaxOl 1 and point 2.
            isMaxOl = (int)buff[38] & 0xf;
            int point = ((int)buff[38] & 0xf0) >>4;//小数点个数
            maxValue =  InnerRecordBean.int2Float(rawMaxValue,point);

            int rawAvgValue = InnerRecordBean.getIntValue(buff[42],buff[41],buff[40],buff[39]);
            isAvgOl = (int)buff[43] & 0xf;
            point = ((int)buff[43] & 0xf0) >>4;//小数点个数
            avgValue =  InnerRecordBean.int2Float(rawAvgValue,point);

            int rawMinValue = InnerRecordBean.getIntValue(buff[47],buff[46],buff[45],buff[44]);
            isMinOl = (int)buff[48] & 0xf;
            point = ((int)buff[48] & 0xf0) >>4;//小数点个数
            minValue =  InnerRecordBean.int2Float(rawMinValue,point);

            //时间按位打包在4个字节中: 年6位, 月4位, 日5位, 时5位, 分6位, 秒6位
            int RRR =  (int)buff[49];
            int mm = (int)buff[50];
            // The low 6 bits of byte 49 are added to 2000. The top 2 bits of byte 49 become month
            // bits 0-1, and the low 2 bits of byte 50 become month bits 2-3.
            int yyyy  = 2000 + (RRR&0x3f);
            int MM = ((RRR&0xC0)>>6)|((mm&0x03)<<2);
            int dd = (mm&0x7c)>>2;
            int TT = (int)buff[51];
            int NN =  (int)buff[52];
            int HH = ((mm&0x80)>>7) | ((TT&0x0f)<<1);
            int mm1 = ((TT&0xf0)>>4) | ((NN&0x03)<<4);
            int ss = (NN&0xfc)>>2;
            // MM-1 is needed because Calendar months count from zero. Fields that set() does not
            // touch, such as milliseconds, keep the current clock's value.
            Calendar c = Calendar.getInstance();
            c.set(yyyy,MM-1,dd,HH,mm1,ss);
            startTime = c.getTime();
        }
    }

    /**
     * 从byte数组获取字符串
     * @param bytes 数据
     * @param start 开始位置
     * @param len 长度
     * @return
     */
    private static String newStringFromBytes(byte[] bytes,int start,int len){
        // Returns "" for a null array or a start past the end, and clips len to the end of the
        // array.
        if(bytes==null){
            return "";
        }
        if(start>=bytes.length){
            return "";
        }
        if(start+len>bytes.length){
            len = bytes.length-start;
        }
        StringBuilder str = new StringBuilder();
        for(int i=0;i<len;i++){
            byte tempByte = bytes[i+start];
            // A zero byte ends the text, so shorter fields padded with zeros stop there.
            if(tempByte==0){
                break;
            }
            // Two byte values map to the degree and ohm symbols; every other byte is cast directly
            // to a char.
            if((tempByte&0xff)==0xB0){
                str.append("°");
            }else if((tempByte&0xff)==0x7e){
                str.append("Ω");
            }else{
                str.append((char)tempByte);
            }
        }
        return str.toString();
    }

    /**
     * A null payload is sent as empty. allLen is payload + 7: header 2, length 2, id 1 and
     * checksum 2. dLen is payload + 3, counting the id, the payload and the checksum. With no
     * payload and id 0x12 the frame is AB CD 03 00 12 15 00.
     */
    public static byte[] createCmd(int cmdType,byte[] requestData ){
        if(requestData==null){
            requestData = new byte[0];
        }
        int requestDataLen = requestData.length;
        int allLen = requestData.length+7;
        int dLen = requestData.length+3;
        byte[] allCmd = new byte[allLen];
        allCmd[0] = (byte) 0xab;
        allCmd[1] = (byte) 0xcd;
        allCmd[2] =  (byte)(dLen & 0xff);
        allCmd[3] =  (byte)((dLen & 0xff00)>>8);
        allCmd[4] =  (byte)(cmdType & 0xff);
        if(requestData.length>0) {
            System.arraycopy(requestData, 0, allCmd, 5, requestData.length);
        }

        int sum = 0;
        // Sums the length, id and payload bytes (index 2 up to 4 + payload length), keeping 16
        // bits. The sum is stored little-endian in the last two bytes; in the example above, 0x03
        // + 0x00 + 0x12 = 0x15.
        for(int i=2;i< 5+requestDataLen;i++) {
            sum += allCmd[i]&0xff;
            sum = sum & 0xffff;
        }
        allCmd[allCmd.length-2] =  (byte)(sum & 0xff);
        allCmd[allCmd.length-1] =  (byte)((sum & 0xff00)>>8);

        return allCmd;
    }

    /**
     * 解析接收到的数据, 返回其中完整的命令包
     * @param receiveData
     * @return
     */
    public static synchronized ArrayList<UT181ACmd> checkCmdData(byte[] receiveData, TestDataModel dataModel){
        ArrayList<UT181ACmd> resultData = new ArrayList<>();
        if(receiveData==null){
            return resultData;
        }
        // A chunk of 5 or more bytes that starts with the header replaces the buffer and drops any
        // partial frame held there. Any other chunk is appended to the buffer.
        if(receiveData.length>=5 && (receiveData[0]&0xff)==0xAB && (receiveData[1]&0xff)==0xCD){
            receiveDataBuff = receiveData;
        }else{
            byte[] temp = new byte[receiveDataBuff.length+receiveData.length];
            System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
            System.arraycopy(receiveData, 0, temp, receiveDataBuff.length, receiveData.length);
            receiveDataBuff = temp;
        }
        // Peels frames off the front while at least the header, length and id are buffered.
        while (receiveDataBuff.length>=5){
            int len = (receiveDataBuff[2] & 0xff)| ((receiveDataBuff[3] & 0xff)<<8) ;//数据域长度
            // A frame takes len + 4 bytes: the header and the length field plus len. If the header
            // is wrong or the frame is not complete yet, the loop stops and the bytes wait for the
            // next call.
            if((receiveDataBuff[0] & 0xff)==0xAB && (receiveDataBuff[1] & 0xff)==0xCD && len<=receiveDataBuff.length-4){//数据头是正确的,可能存在一个数据包包含多个命令包
                //检查校验位
                int checkSum = 0;
                // Matches createCmd: the sum runs over indices 2 to len + 1 and is compared with
                // the little-endian pair at len+2 and len+3. For AB CD 03 00 12 15 00, the sum
                // over indices 2-4 is 0x15.
                for(int i=2;i<2+len;i++){
                    checkSum += receiveDataBuff[i] & 0xff;
                }
                int checkSumValue = ((receiveDataBuff[len+2] & 0xff) + ((receiveDataBuff[len+3] & 0xff)<<8)) & 0xffff;
                // A frame with a bad sum is not reported but is still cut from the buffer below.
                if(checkSumValue == (checkSum & 0xffff)){//校验成功
                    UT181ACmd cmd = new UT181ACmd();
                    cmd.cmdID = receiveDataBuff[4]&0xff;
                    switch (cmd.cmdID){
                        // A passed-in model is updated in place and returned, so successive live
                        // frames fill the same object. A null model is replaced by a new one of
                        // device type 1.
                        case CMDID_LIVEDATA:
                            if(dataModel==null){
                                dataModel = new TestDataModel();
                                dataModel.setDeviceModelType(1);
                            }
                            if(dataModel.getUt181Data()==null){
                                dataModel.setUt181Data(new InnerRecordBean("UT181"));
                            }
                            dataModel.getUt181Data().anylseLiveDataUt181(receiveDataBuff);
                            cmd.obj = dataModel;
                            break;
                        case CMDID_RECOEDDATA:
                            InnerRecordBean recordBean = new InnerRecordBean("UT181");
                            recordBean.anylseSaveDataUt181(receiveDataBuff);
                            cmd.obj = recordBean;
                            break;
                        // parseData receives the whole buffer, but its fixed offsets refer only to
                        // this frame at the front.
                        case CMDID_RECOEDDESCRIBEINFO:
                            RecordDescribeInfo describeInfo = new RecordDescribeInfo();
                            describeInfo.parseData(receiveDataBuff);
                            cmd.obj = describeInfo;
                            break;
                        case CMDID_RECOEDITEMDATA:
                            // Byte 5 is the item count. Each item takes 9 bytes from index 6: four
                            // value bytes, a flag byte with the same nibble layout as parseData,
                            // and four packed time bytes.
                            int  recordDataNum = receiveDataBuff.length>5?receiveDataBuff[5]:0;
                            ArrayList<RecordItemData> itemDataArrayList = new ArrayList<RecordItemData>();
                            for(int i=0;i<recordDataNum;i++){
                                // Item i ends at index 14 + i*9, so it needs a length of at least
                                // 15 + i*9; item 1, for example, needs 24 bytes. Items that are
                                // not fully buffered are skipped.
                                if(receiveDataBuff.length >= i*9+15){
                                    RecordItemData item = new RecordItemData();
                                    int value = InnerRecordBean.getIntValue(receiveDataBuff[9+i*9],receiveDataBuff[8+i*9],receiveDataBuff[7+i*9],receiveDataBuff[6+i*9]);
                                    item.olFlag = (int)receiveDataBuff[10+i*9] & 0xf;
                                    int point = ((int)receiveDataBuff[10+i*9] & 0xf0) >>4;//小数点个数
                                    float fValue = InnerRecordBean.int2Float(value,point);
                                    item.setValue(fValue);

                                    byte RRR = receiveDataBuff[11+i*9];
                                    byte NNN  =  receiveDataBuff[12+i*9];
                                    byte HHH = receiveDataBuff[13+i*9];
                                    byte mmm =  receiveDataBuff[14+i*9];

                                    // The same bit packing as in RecordDescribeInfo.parseData,
                                    // read from bytes 11 to 14 of each item.
                                    int yyyy  = 2000 + (RRR&0x3f);
                                    int MM = ((RRR&0xC0)>>6)|((NNN&0x03)<<2);
                                    int dd = ((int)NNN&0x7c)>>2;
                                    int HH = ((NNN&0x80)>>7) | ((HHH&0x0f)<<1);
                                    int mm1 = ((HHH&0xf0)>>4) | ((mmm&0x03)<<4);
                                    int ss = (mmm&0xfc)>>2;

                                    Calendar c = Calendar.getInstance();
                                    c.set(yyyy,MM-1,dd,HH,mm1,ss);
                                    item.time = c.getTime();

                                    itemDataArrayList.add(item);
                                }
                            }
                            cmd.obj = itemDataArrayList;
                            break;
                        // Byte 5 selects the reply type. 0x08 gives {1, value} and 0x0e gives {2,
                        // value}, where value is bytes 6-7 little-endian (0x2C 0x01 gives 300).
                        // Any other subtype leaves obj null unless it is a device-info reply.
                        case CMDID_GETDATA:
                            if(receiveDataBuff.length<8){
                                break;
                            }
                            if((receiveDataBuff[5]&0xff) == 0x08){
                                int[] dataState = new int[2];
                                dataState[0] = 1;
                                int data = (receiveDataBuff[6]&0xff) | (((receiveDataBuff[7]&0xff)<<8) & 0xff00);
                                dataState[1] = data;
                                cmd.obj = dataState;
                            }else if((receiveDataBuff[5]&0xff) == 0x0e){
                                int[] dataState = new int[2];
                                dataState[0] = 2;
                                int data = (receiveDataBuff[6]&0xff) | (((receiveDataBuff[7]&0xff)<<8) & 0xff00);
                                dataState[1] = data;
                                cmd.obj = dataState;
                            }else if(receiveDataBuff.length>=19 && (((receiveDataBuff[5]&0xff) == 0x11) || (receiveDataBuff[5]&0xff) == 0x16)){//设备信息
                                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                                deviceInfoBean.modelName =  StringUtils.newStringFromBytes(receiveDataBuff,6,11).trim();
                                deviceInfoBean.sn = new String(receiveDataBuff,17,receiveDataBuff.length-19).trim();
                                cmd.obj = deviceInfoBean;
                            }
                            break;
                    }

                    // Every frame whose sum matches is reported, including ids with no case, in
                    // arrival order.
                    resultData.add(cmd);
                }
                // Bytes after this frame stay buffered for the next loop pass or the next call.
                int lastLen = receiveDataBuff.length-len-4;
                if(lastLen>0) {
                    byte[] temp = new byte[receiveDataBuff.length - len - 4];
                    System.arraycopy(receiveDataBuff, len + 4, temp, 0, temp.length);
                    receiveDataBuff = temp;
                }else{
                    receiveDataBuff = new byte[0];
                }
            }else {
                break;
            }
        }

        return resultData;
    }


    /**
     * Its fields are package-private and are set only by checkCmdData from a device-info reply.
     */
    public static class DeviceInfoBean{
        String modelName; //设备名字
        String sn; //sn
    }

}
