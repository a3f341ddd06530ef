package com.dalbetec.merchant.code.util;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * 字符串校验工具类，供各请求实体的校验使用
 */
public class StringUtil {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("uuuuMMdd")
			.withResolverStyle(ResolverStyle.STRICT);

	private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HHmmss")
			.withResolverStyle(ResolverStyle.STRICT);

	/**
	 * True when a value is present: not null and not "".
	 */
	public static boolean checkIsNull(String str) {
		return str != null && !"".equals(str);
	}

	/**
	 * A real calendar date written as yyyyMMdd.
	 */
	public static boolean isValidDate(String str) {
		return str.matches("\\d{8}") && parses(str, DATE);
	}

	/**
	 * A real time of day written as HHmmss.
	 */
	public static boolean isValidHour(String str) {
		return parses(str, HOUR);
	}

	/**
	 * Digits with an optional decimal part, such as "1" or "12345.67".
	 */
	public static boolean isNumber(String str) {
		return str != null && str.matches("\\d+(\\.\\d+)?");
	}

	/**
	 * ASCII letters and digits only.
	 */
	public static boolean isNumberAndletter(String str) {
		return str != null && str.matches("[A-Za-z0-9]+");
	}

	private static boolean parses(String str, DateTimeFormatter format) {
		try {
			format.parse(str);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}
}
