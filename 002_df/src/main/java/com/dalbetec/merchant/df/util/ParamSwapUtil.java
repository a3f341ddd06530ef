/*
 * Copies the fields of each request model into a TreeMap keyed by the wire parameter names, giving
 * ModelPayUtil a map whose keys iterate in sorted order for signing and posting. One overload
 * exists per model, chosen at compile time from the argument's declared type.
 */
package com.dalbetec.merchant.df.util;

import com.dalbetec.merchant.df.model.DfPay;
import com.dalbetec.merchant.df.model.QueryAccount;
import com.dalbetec.merchant.df.model.QueryResult;

import java.util.TreeMap;

public class ParamSwapUtil {

    public static TreeMap<String, String> getEntrySwapTreeMap(DfPay dfPay) {
        // TreeMap orders keys by String.compareTo, so uppercase keys come first: NOTICEURL, YUL1,
        // YUL2, YUL3, then accName, accNo, amount and so on; renaming a key changes its position
        // in the signed sequence.
        TreeMap<String, String> transMap = new TreeMap<String, String>();
        // Null getter results are kept as null values, since TreeMap rejects only null keys.
        transMap.put("merchantNo", dfPay.getMerchantNo());//商户编号
        transMap.put("version", dfPay.getVersion());//版本
        transMap.put("channelNo", dfPay.getChannelNo());//通道编号
        transMap.put("tranCode", dfPay.getTranCode());//交易码
        transMap.put("tranFlow", dfPay.getTranFlow());//订单号
        transMap.put("tranDate", dfPay.getTranDate());//交易日期
        transMap.put("tranTime", dfPay.getTranTime());//交易时间
        transMap.put("currency", dfPay.getCurrency());//币种
        transMap.put("ext1", dfPay.getExt1());//扩展字段
        transMap.put("ext2", dfPay.getExt2());//扩展字段2
        transMap.put("YUL1", dfPay.getYUL1());//预留字段
        transMap.put("YUL2", dfPay.getYUL2());//预留字段2
        transMap.put("YUL3", dfPay.getYUL3());//预留字段3
        transMap.put("accNo", dfPay.getAccNo());//卡号
        transMap.put("accName", dfPay.getAccName());//账户名
        transMap.put("remark", dfPay.getRemark());//备注
        transMap.put("bankName", dfPay.getBankName());//银行名称
        transMap.put("amount", dfPay.getAmount());//交易金额
        transMap.put("bankAgentId", dfPay.getBankAgentId());//银联银行代码
        transMap.put("NOTICEURL", dfPay.getNOTICEURL());// 异步回调地址
        return transMap;
    }

    public static TreeMap<String, String> getEntrySwapTreeMap(QueryResult queryResult) {
        TreeMap<String, String> transMap = new TreeMap<String, String>();
        // Unlike the payment map, no currency, account or amount fields are included; only
        // identifiers, timestamps and the oriTranFlow and oriTranDate values.
        transMap.put("merchantNo", queryResult.getMerchantNo());
        transMap.put("version", queryResult.getVersion());
        transMap.put("channelNo", queryResult.getChannelNo());
        transMap.put("tranCode", queryResult.getTranCode());
        transMap.put("tranFlow", queryResult.getTranFlow());
        transMap.put("tranDate", queryResult.getTranDate());
        transMap.put("tranTime", queryResult.getTranTime());
        transMap.put("oriTranFlow", queryResult.getOriTranFlow());
        transMap.put("oriTranDate", queryResult.getOriTranDate());
        return transMap;
    }

    public static TreeMap<String, String> getEntrySwapTreeMap(QueryAccount queryAccount) {
        TreeMap<String, String> transMap = new TreeMap<String, String>();
        // The smallest of the three maps: four keys, with no tranFlow or dates.
        transMap.put("merchantNo", queryAccount.getMerchantNo());
        transMap.put("version", queryAccount.getVersion());
        transMap.put("tranCode", queryAccount.getTranCode());
        transMap.put("channelNo", queryAccount.getChannelNo());
        return transMap;
    }
}
