/*
 * Static helpers for an Android app: password checks, text colouring and dialling, two-way
 * code/label tables for vehicle types and provinces, decimal input trimming, click throttling and
 * relative time labels. The methods do not call each other, except that checkStrong builds on
 * CharMode and bitTotal. The only shared state is lastClickTime, read and written by
 * isFastDoubleClick.
 */
package com.alvebex.pltpsuper.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Time in milliseconds of the last click isFastDoubleClick accepted; starts at 0, so the first
	 * call is always accepted.
	 */
	private static  long lastClickTime;
	/**
	 * Classifies a character code by ASCII range as one bit: digits 1, upper case 2, lower case 4,
	 * anything else 8, so the results can be OR-ed into a mask.
	 */
	public static int CharMode(int iN){
		if (iN>=48 && iN <=57) // 数字
			return 1;
		if (iN>=65 && iN <=90) //大写字母
			return 2;
		if (iN>=97 && iN <=122) //小写
			return 4;
		else
		return 8; //特殊字符
	}

	/**
	 * 　* 统计字符 　* @param num 　* @return
	 */
	public static int bitTotal(int num){
		// Counts the set bits among the lowest four of num, i.e. how many character classes a
		// CharMode mask holds; higher bits are ignored.
		int modes=0;
		for (int i=0;i<4;i++){
			if ((num & 1) ==1)
				modes++;
			num>>>=1;
		}
		return modes;
	}

	/**
	 * 　* 返回强度级别 　* @param sPW 　* @return
	 */
	public static int checkStrong(String sPW){
		// Strings under 6 characters score 1; longer ones score the number of distinct classes, 1
		// to 4. Example: "abc123" gives 4|1 = 5, two bits, so 2. A null argument throws
		// NullPointerException.
		int Modes=0;  
		if (sPW.length()<6)
			return 1; 
		else{
			for (int i=0;i<sPW.length();i++){
				//　测试每一个字符的类别并统计一共有多少种模式.
				Modes |= CharMode(sPW.charAt(i));
			}
			return bitTotal(Modes);
		} 
	}
	/**
	 * 判断是否输入空格
	 * @param str
	 * @return
	 */
	public static boolean isPasswordIncludeSpace(String str) {
		// Only the ASCII space counts; tabs and other whitespace return false. Stops at the first
		// space found.
		boolean record = false;
		int length = str.length();
		for (int i = 0; i < length; i++) {
			char temp = str.charAt(i);
			if (temp == ' ') {
				record = true;
				break;
			}
		}
		return record;
	}
	public static void setTextPartRed(TextView v,int psotion1,int postion2)
	{
		// Rebuilding from the plain string drops any spans the TextView already had. With
		// SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the span's end also turns red. Both
		// positions must lie within the text and the first must not exceed the second, or setSpan
		// throws IndexOutOfBoundsException.
		SpannableStringBuilder builder = new SpannableStringBuilder(v.getText().toString());  
		ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);  
		builder.setSpan(redSpan, psotion1, postion2,Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
		v.setText(builder);
	}
	/**
	 * 拨打电话
	 * @param phoneNum 电话号码
	 */
	public static void callPhone(Context mContext,String phoneNum) {
		Uri uri = Uri.parse("tel:" + phoneNum);
		// ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		mContext.startActivity(intent);
	}
	/**
	 * 车辆类型转化
	 * 
	 * @param carName
	 * @return
	 */
	public static String getCarType(String carName) {
		// Exact match only: a name not in the list, or null, returns null.
		String carType = null;
		if ("其他".equals(carName)) {
			carType = "99";
		} else if ("平板车".equals(carName)) {
			carType = "50";
		} else if ("爬梯车".equals(carName)) {
			carType = "51";
		} else if ("栏板车".equals(carName)) {
			carType = "52";
		} else if ("自卸车".equals(carName)) {
			carType = "53";
		} else if ("高栏车".equals(carName)) {
			carType = "54";
		} else if ("厢式货车".equals(carName)) {
			carType = "55";
		} else if ("集装箱运输车".equals(carName)) {
			carType = "56";
		} else if ("商品车运输车".equals(carName)) {
			carType = "57";
		} else if ("飞翼车".equals(carName)) {
			carType = "58";
		} else if ("冷藏车".equals(carName)) {
			carType = "60";
		} else if ("保温车".equals(carName)) {
			carType = "59";
		} else if ("罐车".equals(carName)) {
			carType = "61";
		} else if ("工程车".equals(carName)) {
			carType = "62";
		} else if ("面包车".equals(carName)) {
			carType = "98";
		}
		return carType;
	}

	/**
	 * 车辆类型转化
	 * 
	 * @param carType
	 * @return
	 */
	public static String getCarName(String carType) {
		String carName = null;
		// The result is read as a number, so "050" and "50" give the same name. Any number not
		// listed returns null.
		int type = StringUtil.formatIntByStr(carType, -1);
		switch (type) {
		case 50:
			carName = "平板车";
			break;
		case 51:
			carName = "爬梯车";
			break;
		case 52:
			carName = "栏板车";
			break;
		case 53:
			carName = "自卸车";
			break;
		case 54:
			carName = "高栏车";
			break;
		case 55:
			carName = "厢式货车";
			break;
		case 56:
			carName = "集装箱运输车";
			break;
		case 57:
			carName = "商品车运输车";
			break;
		case 58:
			carName = "飞翼车";
			break;
		case 59:
			carName = "保温车";
			break;
		case 60:
			carName = "冷藏车";
			break;
		case 61:
			carName = "罐车";
			break;
		case 62:
			carName = "工程车";
			break;
		case 98:
			carName = "面包车";
			break;
		case 99:
			carName = "其他";
			break;
		}
		return carName;
	}

	/**
	 * @Description 省份 code 转换为省份 名称
	 * @param code
	 * @return
	 */
	public static String getProvinceName(String code) {
		String name = null;
		// A parsed value of -1 maps to 全国, and 99 to 未知.
		int type = StringUtil.formatIntByStr(code, -1);
		switch (type) {
		case -1:
			name = "全国";
			break;
		case 11:
			name = "北京";
			break;
		case 12:
			name = "天津";
			break;
		case 13:
			name = "河北";
			break;
		case 14:
			name = "山西";
			break;
		case 15:
			name = "内蒙古自治区";
			break;
		case 21:
			name = "辽宁";
			break;
		case 22:
			name = "吉林";
			break;
		case 23:
			name = "黑龙江";
			break;
		case 31:
			name = "上海";
			break;
		case 32:
			name = "江苏";
			break;
		case 33:
			name = "浙江";
			break;
		case 34:
			name = "安徽";
			break;
		case 35:
			name = "福建";
			break;
		case 36:
			name = "江西";
			break;
		case 37:
			name = "山东";
			break;
		case 41:
			name = "河南";
			break;
		case 42:
			name = "湖北";
			break;
		case 43:
			name = "湖南";
			break;
		case 44:
			name = "广东";
			break;
		case 45:
			name = "广西壮族自治区";
			break;
		case 46:
			name = "海南";
			break;
		case 50:
			name = "重庆";
			break;
		case 51:
			name = "四川";
			break;
		case 52:
			name = "贵州";
			break;
		case 53:
			name = "云南";
			break;
		case 54:
			name = "西藏自治区";
			break;
		case 61:
			name = "陕西";
			break;
		case 62:
			name = "甘肃";
			break;
		case 63:
			name = "青海";
			break;
		case 64:
			name = "宁夏回族自治区";
			break;
		case 65:
			name = "新疆维吾尔自治区";
			break;
		case 71:
			name = "台湾";
			break;
		case 81:
			name = "香港特别行政区";
			break;
		case 82:
			name = "澳门特别行政区";
			break;
		case 99:
			name = "未知";
			break;
		}
		return name;
	}

	/**
	 * @Description 省份 名称转code码
	 * @param provinceName
	 * @return
	 */
	public static String getProvinceCode(String provinceName) {
		// Matching is by substring, checked in the order below, so both a short and a long form of
		// a province name find the same code. 全国 gives "", a name matching nothing gives "99", and
		// null throws NullPointerException at contains.
		String provinceCode = "";
		if ("全国".equals(provinceName)) {
			provinceCode = "";
		} else if (provinceName.contains("北京")) {
			provinceCode = "11";
		} else if (provinceName.contains("天津")) {
			provinceCode = "12";
		} else if (provinceName.contains("河北")) {
			provinceCode = "13";
		} else if (provinceName.contains("山西")) {
			provinceCode = "14";
		} else if (provinceName.contains("内蒙古")) {
			provinceCode = "15";
		} else if (provinceName.contains("辽宁")) {
			provinceCode = "21";
		} else if (provinceName.contains("吉林")) {
			provinceCode = "22";
		} else if (provinceName.contains("黑龙江")) {
			provinceCode = "23";
		} else if (provinceName.contains("上海")) {
			provinceCode = "31";
		} else if (provinceName.contains("江苏")) {
			provinceCode = "32";
		} else if (provinceName.contains("浙江")) {
			provinceCode = "33";
		} else if (provinceName.contains("安徽")) {
			provinceCode = "34";
		} else if (provinceName.contains("福建")) {
			provinceCode = "35";
		} else if (provinceName.contains("江西")) {
			provinceCode = "36";
		} else if (provinceName.contains("山东")) {
			provinceCode = "37";
		} else if (provinceName.contains("河南")) {
			provinceCode = "41";
		} else if (provinceName.contains("湖北")) {
			provinceCode = "42";
		} else if (provinceName.contains("湖南")) {
			provinceCode = "43";
		} else if (provinceName.contains("广东")) {
			provinceCode = "44";
		} else if (provinceName.contains("广西")) {
			provinceCode = "45";
		} else if (provinceName.contains("海南")) {
			provinceCode = "46";
		} else if (provinceName.contains("重庆")) {
			provinceCode = "50";
		} else if (provinceName.contains("四川")) {
			provinceCode = "51";
		} else if (provinceName.contains("贵州")) {
			provinceCode = "52";
		} else if (provinceName.contains("云南")) {
			provinceCode = "53";
		} else if (provinceName.contains("西藏")) {
			provinceCode = "54";
		} else if (provinceName.contains("陕西")) {
			provinceCode = "61";
		} else if (provinceName.contains("甘肃")) {
			provinceCode = "62";
		} else if (provinceName.contains("青海")) {
			provinceCode = "63";
		} else if (provinceName.contains("宁夏")) {
			provinceCode = "64";
		} else if (provinceName.contains("新疆")) {
			provinceCode = "65";
		} else if (provinceName.contains("台湾")) {
			provinceCode = "71";
		} else if (provinceName.contains("香港")) {
			provinceCode = "81";
		} else if (provinceName.contains("澳门")) {
			provinceCode = "82";
		} else {
			provinceCode ="99";
		}
		return provinceCode;
	}
	/**
	 * @Description 小数点判断 
	 * @param edt    edittext编辑框
	 * @param temp   输入字符
	 * @param intNum 整数位数
	 * @param decimalNum 小数位数
	 */
	public static void decimalCheck(Editable edt,String temp,int intNum,int decimalNum){
		// Meant to run after each edit with temp as the current text; each call deletes at most
		// one character, so a paste that overshoots by several characters is only cut back by one.
		int posDot = temp.indexOf(".");
		if (posDot == 0) {
			// A leading dot is removed.
			edt.delete(0, 1);
		} else if (posDot < 0) {
			if (temp.length() > 1 && (temp.charAt(0) == '0')) {
				// A leading zero followed by more digits keeps the zero and drops the next
				// character: "05" becomes "0".
				edt.delete(1, 2);
			} else if (temp.length() > intNum) {
				// The integer part is capped at intNum digits by deleting the character at that
				// index: with intNum 3, "1234" becomes "123".
				edt.delete(intNum, intNum+1);
			}
		} else {
			if (temp.length() - posDot - 1 > decimalNum) {
				// Drops the first digit beyond decimalNum: with decimalNum 2, "1.234" has posDot 1
				// and three decimals, so delete(4, 5) leaves "1.23".
				edt.delete(posDot + decimalNum+1, posDot + decimalNum + 2);
			}
		}
	}
	
	/**
	 * 判断是否是快速点击
	 * @return true 被过滤，false 不被过滤
	 */
	public static boolean isFastDoubleClick(){
	    long time = System.currentTimeMillis();
	    long timeD = time - lastClickTime;
	    // Clicks within 800 ms of the last accepted one are rejected without updating
	    // lastClickTime, so a rapid stream is measured from its first click. A zero or negative
	    // gap counts as a new click.
	    if (0 < timeD &&timeD<800) {
	        return true;
	     }
	    else {
	    	lastClickTime = time;
	     }
	return false;
	}
	
	public static boolean hasDigit(String content){
		 
		  boolean flag=false;  
		
		  // Matches any content holding at least one digit.
		  Pattern p = Pattern.compile(".*\\d+.*");  
		
		  Matcher m = p.matcher(content);  
		
		  if (m.matches()) flag = true;  
		
		  return flag;  
		
		} 
	
	/**
	 * Null maps to zero; otherwise the boxed value is unboxed.
	 */
	public static short getShortDefVal(Short val){
		return val==null? (short)0: val.shortValue();
	}
	public static long getLongDefVal(Long val){
		return val==null? 0L: val.longValue();
	}
	/**
	 * 时间转换成几秒前，几分钟前，几小时前，几天前
	 * 
	 * @param timeStr
	 * @return
	 */
	public static String getStandardDate(String timeStr) {
		// timeStr is a millisecond timestamp; a null or non-numeric value makes Long.parseLong
		// throw NumberFormatException.
		if ("".equals(timeStr)) {
			return "刚刚";
		}
		StringBuffer sb = new StringBuffer();
		long t = Long.parseLong(timeStr);
		long time = System.currentTimeMillis() - (t);
		// Each unit is rounded up. For a 90,000 ms gap: mill 90, minute ceil(1.5) = 2, hour 1, day
		// 1, so the minute branch wins and the result is "2分钟前". A timestamp in the future gives
		// values of zero or less and falls through to 刚刚.
		long mill = (long) Math.ceil(time / 1000f);// 秒前
		long minute = (long) Math.ceil(time / 60 / 1000f);// 分钟前
		long hour = (long) Math.ceil(time / 60 / 60 / 1000f);// 小时
		long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000f);// 天前

		// Each branch needs its unit above 1, because the ceiling makes any nonzero gap at least 1
		// in every larger unit.
		if (day - 1 > 0) {
			sb.append(day + "天");
		} else if (hour - 1 > 0) {
			if (hour >= 24) {
				sb.append("1天");
			} else {
				sb.append(hour + "小时");
			}
		} else if (minute - 1 > 0) {
			if (minute == 60) {
				sb.append("1小时");
			} else {
				sb.append(minute + "分钟");
			}
		} else if (mill - 1 > 0) {
			if (mill == 60) {
				sb.append("1分钟");
			} else {
				sb.append(mill + "秒");
			}
		} else {
			sb.append("刚刚");
		}
		// Every label but 刚刚 gets the 前 suffix.
		if (!sb.toString().equals("刚刚")) {
			sb.append("前");
		}
		return sb.toString();
	}
	/**
	 * 居中提示
	 * 
	 * @param context
	 * @param str
	 */
	public static void toast(Context context, String str) {
		// Centres the toast on screen instead of using the default bottom position.
		Toast toast = Toast.makeText(context, str, 2000);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 应用的版本: "full" 是车主和司机都能用的完整版(本应用), "driver" 是只给司机的版本
	 */
	public static String getAppVersion(Context context) {
		// Returns the same constant whatever context is passed.
		return "full";
	}
}
