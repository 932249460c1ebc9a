/*
 * Frames and parses the byte packets exchanged with the meter and turns record bytes into values.
 * createCmd wraps a command ID and its data in the 0xAB 0xCD header, a little-endian length and a
 * 16-bit sum. checkCmdData gathers incoming chunks in a static buffer, splits off each complete
 * packet, checks its sum and wraps its content in a UT171ACmd. Device-info replies set the static
 * deviceName, which live and record packets parsed later stamp into the InnerRecordBean they
 * create. RecordDescribeInfo decodes a record header and holds its RecordItemData samples.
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

public class UT171AManager {
    public static final int CMDID_CHANGE_FUNC = 1;
    public static final int CMDID_Range = 2;
    public static final int CMDID_setrel = 4;
    public static final int CMDID_CHANGE_hz = 3;
    public static final int CMDID_MaxMin = 5;
    public static final int CMDID_CHANGE_PEAK = 6;
    public static final int CMDID_HOLD = 7;
    public static final int CMDID_CHANGE_OUT = 0x14;
    public static final int CMDID_LIVEDATA = 2;
    public static final int CMDID_RECOEDDATA = 3;
    public static final int CMDID_DATA_TREAFER = 0x0a;
    public static final int CMDID_DeleteRecord = 0x0f;
    public static final int CMDID_RequestOneData = 0x0e;
    public static final int CMDID_RequestCount = 0x11;
    public static final int CMDID_GETDATA = 0x72;
    public static final int CMDID_REQUESTDEVICEINFO = 0x16;
    public static final int ARGE_REQUESTDEVICEINFO = 0x5a;

    /**
     * Set from the last device-info reply and given to each InnerRecordBean made later; it stays
     * null until such a reply is parsed.
     */
    private static String deviceName;

    /**
     * Bytes received but not yet consumed as packets; this buffer is shared by all callers, so
     * checkCmdData is static synchronized.
     */
    private static byte[] receiveDataBuff = new byte[0];

    private byte mb[];


    /**
     * Reads up to count bytes from offset and stops early at a zero byte. Example: a 20-byte
     * source with offset 16 and count 8 reads only 4 bytes. An offset past the end gives an empty
     * string.
     */
    private static String newStringFromBytes(byte[] source, int offset, int count) {
        if (source == null) {
            return "";
        }
        if (offset >= source.length) {
            return "";
        }
        if (offset + count > source.length) {
            count = source.length - offset;
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < count; i++) {
            if (source[i + offset] == 0) {
                break;
            }
            // 0xb0 becomes a degree sign and 0x7e an ohm sign; any other byte is cast directly, so
            // bytes 0x80 and above sign-extend into chars from U+FF80 upward.
            if ((source[i + offset] & 0xff) == 0xb0) {
                builder.append("°");
            } else if ((source[i + offset] & 0xff) == 0x7e) {
                builder.append("Ω");
            } else {
                builder.append((char) source[i + offset]);
            }

        }
        return builder.toString();
    }

    //分析数据
    public static synchronized ArrayList<UT171ACmd> checkCmdData(byte[] data, TestDataModel model) {
        ArrayList<UT171ACmd> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // A chunk that is short or lacks the header is taken as a continuation and appended; a
        // chunk starting with the header replaces the buffer and discards any unfinished bytes
        // held before it.
        if (data.length < 5 || ((data[0] & 0x00ff) != 0xab || (data[1] & 0x00ff) != 0xcd)) {
            byte[] temp = new byte[receiveDataBuff.length + data.length];
            System.arraycopy(receiveDataBuff, 0, temp, 0, receiveDataBuff.length);
            System.arraycopy(data, 0, temp, receiveDataBuff.length, data.length);
            receiveDataBuff = temp;
        } else {
            receiveDataBuff = data;
        }

        // Each pass consumes one packet from the front of the buffer. The loop stops when fewer
        // than 5 bytes remain, the front lacks the header, or the packet is not complete yet,
        // leaving those bytes for the next call.
        while (true) {
            if (receiveDataBuff.length < 5) {
                break;
            }
            // The little-endian length counts the two length bytes, the command byte and the data,
            // so a whole packet, with its header and two sum bytes, is packLen + 4 bytes.
            int packLen = (receiveDataBuff[2] & 0x00ff) | ((receiveDataBuff[3] & 0x00ff) << 8);

            if ((receiveDataBuff[0] & 0x00ff) == 0xab && (receiveDataBuff[1] & 0x00ff) == 0xcd
                    && packLen <= receiveDataBuff.length - 4
            ) {
                //该命令包已经完全接收到了
                int check = 0;
                // Sums bytes 2 through packLen + 1 (length, command and data) and compares the low
                // 16 bits with the little-endian sum that follows. Example: AB CD 04 00 01 02 07
                // 00 has packLen 4, a sum of 4+0+1+2 = 7 and a stored sum of 7, so it yields a
                // command with ID 1.
                for (int i = 2; i < packLen + 2; i++) {
                    check += (0x00ff & receiveDataBuff[i]);
                }

                int checkCode = (receiveDataBuff[packLen + 2] & 0x00ff) | ((receiveDataBuff[packLen + 3] & 0x00ff) << 8);


                // A packet whose sum does not match is dropped silently, but it is still removed
                // from the buffer below.
                if ((check & 0xffff) == checkCode) {


                    UT171ACmd ut171ACmd = new UT171ACmd();
                    ut171ACmd.cmdID = (receiveDataBuff[4] & 0x00ff);

                    switch (ut171ACmd.cmdID) {

                        case CMDID_LIVEDATA:
                            // The caller's model is reused when one is given, so live data updates
                            // it in place; without one, a new model of device type 1 is made.
                            if (model == null) {
                                model = new TestDataModel();
                                model.setDeviceModelType(1);
                            }

                            if (model.getUt181Data() == null) {
                                model.setUt181Data(new InnerRecordBean(deviceName));
                            }

                            model.getUt181Data().anylseLiveDataUt171(receiveDataBuff);
                            ut171ACmd.setObj(model);
                            break;

                        case CMDID_RECOEDDATA:
                            InnerRecordBean item = new InnerRecordBean(deviceName);
                            item.anylseSaveDataUt171(receiveDataBuff);
                            ut171ACmd.setObj(item);
                            break;

                        case CMDID_GETDATA: {
                            int modeCmd = receiveDataBuff[5] & 0xff;
                            switch (modeCmd) {
                                case CMDID_RequestCount: {
                                    //获取记录条数返回信息
                                    int count = (receiveDataBuff[6] & 0x00ff) | ((receiveDataBuff[7] & 0x00ff) << 8);
                                    int[] countInfo = new int[2];
                                    countInfo[0] = 1;
                                    countInfo[1] = count;
                                    ut171ACmd.setObj(countInfo);
                                    break;
                                }

                                case CMDID_REQUESTDEVICEINFO: {
                                    //请求设备信息
                                    DeviceInfoBean infoBean = new DeviceInfoBean();
                                    // The model name takes bytes 6 to 16; the serial runs from
                                    // byte 17 and stops before the last two bytes of the buffer,
                                    // which is length - 19 bytes.
                                    infoBean.modelName = StringUtils.newStringFromBytes(receiveDataBuff, 6, 11).trim();
                                    infoBean.sn = new String(receiveDataBuff, 17, receiveDataBuff.length - 19).trim();
                                    ut171ACmd.setObj(infoBean);

                                    deviceName = infoBean.modelName;

                                    break;

                                }
                            }
                            break;
                        }
                    }
                    // Commands with any other ID or sub-command are still returned, with a null
                    // object.
                    result.add(ut171ACmd);

                }


                // Bytes after this packet move to the front of a new buffer for the next pass;
                // with none left, the buffer becomes empty.
                int goalSize = (receiveDataBuff.length - 4 - packLen);
                if (goalSize > 0) {
                    byte[] nextBytes = new byte[goalSize];
                    System.arraycopy(receiveDataBuff, packLen + 4, nextBytes, 0, goalSize);
                    receiveDataBuff = nextBytes;
                } else {
                    receiveDataBuff = new byte[0];
                }


            } else {
                break;

            }
        }
        return result;
    }

    /**
     * 组合命令
     *
     * @param cmdId   命令ID
     * @param dataCmd 数据部分  不包含CMDID
     */
    public static byte[] createCmd(int cmdId, byte[] dataCmd) {
        // Null data is treated as empty, which gives a 7-byte packet. Example: cmdId 1 with data
        // {2} gives AB CD 04 00 01 02 07 00, with length 4 and sum 4+0+1+2 = 7.
        dataCmd = dataCmd == null ? new byte[0] : dataCmd;
        byte[] goalBytes = new byte[7 + dataCmd.length];
        goalBytes[0] = (byte) 0xAB;
        goalBytes[1] = (byte) 0xCD;
        int lengthLimit = dataCmd.length + 3;
        goalBytes[2] = (byte) (lengthLimit & 0x00ff);
        goalBytes[3] = (byte) ((lengthLimit & 0xff00) >> 8);
        goalBytes[4] = (byte) (cmdId & 0xff);
        if (dataCmd.length > 0) {
            System.arraycopy(dataCmd, 0, goalBytes, 5, dataCmd.length);
        }

        int check = 0;
        // The sum covers the two length bytes, the command byte and the data, is kept to 16 bits
        // at each step, and spans the same bytes that checkCmdData verifies.
        for (int i = 2; i < 2 + dataCmd.length + 3; i++) {
            check += (0x00ff & goalBytes[i]);
            check = check & 0xffff;
        }
        int lowBit = (check & 0x00ff);
        int highBit = (check & 0xff00) >> 8;
        goalBytes[5 + dataCmd.length] = (byte) lowBit;
        goalBytes[6 + dataCmd.length] = (byte) highBit;

        return goalBytes;
    }


    /**
     * One recorded sample: a value, its overload flag and the time it was stored.
     */
    public static class RecordItemData {

        private float value;

        private int olFlag;

        private Date time;

        public float getValue() {
            return value;
        }

        public String getValueString() {

            // olFlag 1 shows OL and 2 shows -OL; otherwise the value is formatted with grouping
            // and up to four decimals, so 1234.5f gives 1,234.5.
            if (olFlag == 1) {
                return "OL";
            } else if (olFlag == 2) {
                return "-OL";
            }


            return new DecimalFormat("#,###.####").format(value);
        }

        public String getSaveDateTimeString() {

            if (time != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyy/MM/dd HH:mm:ss");
                return format.format(time);
            }
            return "";
        }

        public String getSaveTimeString() {
            if (time != null) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                return format.format(time);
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
     * Header of a stored recording, decoded by parseData, plus the samples read so far in
     * dataList.
     */
    public static class RecordDescribeInfo {
        private String name;

        private String unit;

        private int interval;

        private int duration;

        private int samples;

        private Date startTime;

        private float maxValue;
        private int isMaxOl;
        private float avgValue;
        private int isAvgOl;

        private float minValue;
        private int isMinOl;

        private int readDataCount;

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * True once at least samples items are held: with samples 100, 100 items gives true and 99
         * gives false.
         */
        public boolean isFullItem() {
            return samples <= dataList.size();
        }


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

        /**
         * Follows the same OL, -OL and number rules as RecordItemData.getValueString, here and in
         * the avg and min variants below.
         */
        public String getMaxValueString() {

            if (isMaxOl == 1) {
                return "OL";
            } else if (isMaxOl == 2) {
                return "-OL";
            }

            return new DecimalFormat("#,###.####").format(maxValue);
        }

        public float getMaxValue() {
            return maxValue;
        }

        public int getIsMaxOl() {
            return isMaxOl;
        }

        public String getAvgValueString() {

            if (isAvgOl == 1) {
                return "OL";
            } else if (isAvgOl == 2) {
                return "-OL";
            }

            return new DecimalFormat("#,###.####").format(avgValue);
        }

        public float getAvgValue() {
            return avgValue;
        }

        public int getIsAvgOl() {
            return isAvgOl;
        }

        public String getMinValueString() {
            if (isMinOl == 1) {
                return "OL";
            } else if (isMinOl == 2) {
                return "-OL";
            }
            return new DecimalFormat("#,###.####").format(minValue);
        }

        public float getMinValue() {
            return minValue;
        }

        public int getIsMinOl() {
            return isMinOl;
        }

        public String getStartTimeString() {
            if (startTime != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                return format.format(startTime);
            }
            return "";
        }

        public String getEndTimeString() {
            if (startTime != null) {
                // End time is the start plus duration seconds; the int product duration * 1000
                // wraps once duration exceeds 2,147,483.
                Date date = new Date(startTime.getTime() + duration * 1000);

                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                return format.format(date);
            }
            return "";
        }

        public Date getStartTime() {
            return startTime;
        }

        public ArrayList<RecordItemData> getDataList() {
            return dataList;
        }

        public void addItemData(RecordItemData item) {
            dataList.add(item);
        }

        public void addAllItem(ArrayList<RecordItemData> itemDataList) {
            dataList.addAll(itemDataList);
        }

        private ArrayList<RecordItemData> dataList = new ArrayList<>();

        public void parseData(byte[] data) {
            // The name is bytes 5 to 15 and the unit bytes 16 to 23, both cut at the first zero
            // byte.
            name = newStringFromBytes(data, 5, 11).trim();
            unit = newStringFromBytes(data, 16, 8).trim();

            interval = (data[24] & 0x00ff) | ((data[25] & 0x00ff) << 8);

            // Four-byte fields are passed to InnerRecordBean.getIntValue from the highest index to
            // the lowest. The byte after each extreme keeps the OL flag in its low nibble and the
            // second argument for int2Float in its high nibble.
            duration = InnerRecordBean.getIntValue(data[29], data[28], data[27], data[26]);

            samples = InnerRecordBean.getIntValue(data[33], data[32], data[31], data[30]);

            int tempMax = InnerRecordBean.getIntValue(data[37], data[36], data[35], data[34]);
            isMaxOl = data[38] & 0x0f;

            maxValue = InnerRecordBean.int2Float(tempMax, (data[38] & 0xf0) >> 4);


            int tempAvg = InnerRecordBean.getIntValue(data[42], data[41], data[40], data[39]);
            isAvgOl = data[43] & 0x0f;

            avgValue = InnerRecordBean.int2Float(tempAvg, (data[43] & 0xf0) >> 4);


            int tempMin = InnerRecordBean.getIntValue(data[47], data[46], data[45], data[44]);

            isMinOl = (data[48] & 0x0f);
            minValue = InnerRecordBean.int2Float(tempMin, (data[48] & 0xf0) >> 4);


            // The start time is packed into bytes 49 to 52 as a 6-bit year plus 2000, then a 4-bit
            // month, 5-bit day, 5-bit hour, 6-bit minute and 6-bit second, with fields crossing
            // byte edges. Example: bits 6-7 of byte 49 = 01 and bits 0-1 of byte 50 = 01 give
            // month 1 | 4 = 5.
            int year = (data[49] & 0x3f) + 2000;
            int month = ((data[49] & 0xc0) >> 6) | ((data[50] & 0x03) << 2);
            int day = ((data[50] & 0x7c) >> 2);
            int hour = ((data[51] & 0x0f) << 1) | ((data[50] & 0x80) >> 7);
            int min = ((data[51] & 0xf0) >> 4) | ((data[52] & 0x03) << 4);
            int second = (data[52] & 0xfc) >> 2;

            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1; milliseconds are not set, so they
            // keep the value from the current time.
            c.set(year, month - 1, day, hour, min, second);

            startTime = c.getTime();
        }


    }

    /**
     * cmdID is byte 4 of the packet, and obj depends on it: a TestDataModel for live data, an
     * InnerRecordBean for a record, an int[] or DeviceInfoBean for a 0x72 reply, and null
     * otherwise.
     */
    public static class UT171ACmd {
        private int cmdID;
        private Object obj;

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
     * Filled by checkCmdData from a device-info reply, with both strings trimmed.
     */
    public static class DeviceInfoBean {

        String modelName;
        String sn;

    }
}
