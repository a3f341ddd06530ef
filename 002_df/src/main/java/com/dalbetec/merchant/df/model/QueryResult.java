/*
 * Result-query request that identifies an earlier transaction by its flow number and date. The
 * constructor runs the BasePay checks, then validates the original flow number (at most 32
 * characters) and the original date (StringUtil.isValidDate), mirroring BasePay's tranFlow and
 * tranDate rules. Any failure logs and throws a checked Exception.
 */
package com.dalbetec.merchant.df.model;

import com.dalbetec.merchant.df.common.Config;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

public class QueryResult extends BasePay {
	
	private static Logger logger = Logger.getLogger(QueryResult.class);
	
	private String tranCode = Config.TRANCODE_RESULT;
	private String oriTranFlow;//原交易流水号
	private String oriTranDate;//原交易日期
	public QueryResult(String merchantNo,String tranFlow,
			String tranDate,

			String tranTime,
			String oriTranFlow,
			String oriTranDate) throws Exception {
		// BasePay fields are checked before the original-transaction fields, so a bad current date
		// is reported even when the original flow number is also invalid.
		super(merchantNo,tranDate,tranTime,tranFlow);
		this.setOriTranFlow(oriTranFlow);
		this.setOriTranDate(oriTranDate);
	}

	public String getTranCode() {
		return tranCode;
	}
	public String getOriTranFlow() {
		return oriTranFlow;
	}
	public void setOriTranFlow(String oriTranFlow) throws Exception {
		if (StringUtil.checkIsNull(oriTranFlow)) {
			int length = oriTranFlow.length();
			if (length > 32) {
				logger.error("原交易流水号的最大长度为32");
				throw new Exception("原交易流水号的最大长度为32");
			} else {
				this.oriTranFlow = oriTranFlow;
			}
		} else {
			logger.error("原交易流水号不能为空");
			throw new Exception("原交易流水号不能为空");
		}
	}
	public String getOriTranDate() {
		return oriTranDate;
	}
	public void setOriTranDate(String oriTranDate) throws Exception {
		if (StringUtil.checkIsNull(oriTranDate)) {
			if (StringUtil.isValidDate(oriTranDate)) {
				this.oriTranDate = oriTranDate;
			} else {
				logger.error("原交易日期格式不正确");
				throw new Exception("原交易日期格式不正确");
			}
		} else {
			logger.error("原交易日期不能为空");
			throw new Exception("原交易日期不能为空");
		}
	}
	
}
