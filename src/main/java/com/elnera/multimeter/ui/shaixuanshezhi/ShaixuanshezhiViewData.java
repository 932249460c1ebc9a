/*
 * Mutable state edited by ShaixuanshezhiActivity: the tongguo and fengming mode codes, the
 * shangxian and xiaxian floats, and one input-enable flag for each float. The string accessors
 * turn the floats into text and back, with "OL" and "-OL" standing for plus and minus
 * Float.MAX_VALUE.
 */
package com.elnera.multimeter.ui.shaixuanshezhi;

public class ShaixuanshezhiViewData {

    private int tongguoMoshi;
    private int fengmingMoshi; // 关闭 1  通过   2  不通过 3
    private float shangxian;
    private float xiaxian;

    private boolean shangxianInput;
    private boolean xiaxianInput;

    public boolean isShangxianInput() {
        return shangxianInput;
    }

    public void setShangxianInput(boolean shangxianInput) {
        this.shangxianInput = shangxianInput;
    }

    public boolean isXiaxianInput() {
        return xiaxianInput;
    }

    public void setXiaxianInput(boolean xiaxianInput) {
        this.xiaxianInput = xiaxianInput;
    }

    public ShaixuanshezhiViewData(){

    }
    /**
     * Any value at or above Float.MAX_VALUE shows as "OL", including the infinity that parseFloat
     * returns for "Infinity". Other values use Java float text, so 1.5f gives "1.5".
     */
    public String getShangxianString() {
        if (shangxian>=Float.MAX_VALUE){
            return "OL";
        }else if (shangxian <= -Float.MAX_VALUE){
            return "-OL";
        }
        return "" +shangxian;
    }

    /**
     * Empty text stores 0, and "ol" matches in any case. Text that does not parse keeps the
     * previous value, so "1e3" stores 1000.0 but "abc" changes nothing.
     */
    public void setShangxianString(String shangxianString) {

        if (shangxianString.isEmpty()){
            this.shangxian = 0.0f;
        }else{
            String temp = shangxianString.toUpperCase();
            if (temp.equals("OL")){
                this.shangxian = Float.MAX_VALUE;
            }else if (temp.equals("-OL")){
                this.shangxian = -Float.MAX_VALUE;
            }else{
                try{
                    this.shangxian = Float.parseFloat(shangxianString);

                }catch (NumberFormatException e){

                }
            }
        }
    }

    public String getXiaxianString() {
        if (xiaxian>=Float.MAX_VALUE){
            return "OL";
        }

        else if (xiaxian <=  -Float.MAX_VALUE){
            return "-OL";
        }
        return "" +xiaxian;
    }

    /**
     * Same rules as setShangxianString, applied to xiaxian.
     */
    public void setXiaxianString(String xiaxianString) {
        if (xiaxianString.isEmpty()){
            this.xiaxian = 0.0f;
        }else{
            String temp = xiaxianString.toUpperCase();
            if (temp.equals("OL")){
                this.xiaxian = Float.MAX_VALUE;
            }else if (temp.equals("-OL")){
                this.xiaxian = -Float.MAX_VALUE;
            }else{
                try{
                    this.xiaxian = Float.parseFloat(xiaxianString);

                }catch (NumberFormatException e){

                }
            }
        }
    }

    public int getTongguoMoshi() {
        return tongguoMoshi;
    }

    /**
     * Also derives the input flags: mode 1 disables shangxian input, mode 2 disables xiaxian
     * input, and any other code, such as 3, enables both.
     */
    public void setTongguoMoshi(int tongguoMoshi) {
        this.tongguoMoshi = tongguoMoshi;
        this.shangxianInput = tongguoMoshi != 1;
        this.xiaxianInput = tongguoMoshi != 2;
    }

    public int getFengmingMoshi() {

        // Codes other than 2 and 3, including 0 from an unset field, are reported as 1.
        if (fengmingMoshi == 2 || fengmingMoshi == 3){
            return fengmingMoshi;
        }else{
            return 1;
        }

    }

    public void setFengmingMoshi(int fengmingMoshi) {
        this.fengmingMoshi = fengmingMoshi;
    }

    public float getShangxian() {
        return shangxian;
    }

    public void setShangxian(float shangxian) {
        this.shangxian = shangxian;
    }

    public float getXiaxian() {
        return xiaxian;
    }

    public void setXiaxian(float xiaxian) {
        this.xiaxian = xiaxian;
    }
}
