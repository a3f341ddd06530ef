/*
 * Balance-query request holding only the merchant number, set through the unchecked BasePay
 * constructor, and a fixed transaction code.
 */
package com.dalbetec.merchant.df.model;

import com.dalbetec.merchant.df.common.Config;

public class QueryAccount extends BasePay{
    private String tranCode = Config.TRANCODE_ACCOUNT;
	
    public QueryAccount(String merchantNo) throws Exception {
		super(merchantNo);
    }
    
	public String getTranCode() {
		return tranCode;
	}
}
