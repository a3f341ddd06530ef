/*
 * Sends a merchant request to a given URL: the request object is routed by its runtime type,
 * flattened into a key-sorted map, signed with the CertUtil, posted, and the reply parsed through
 * ResponseUtil using the same CertUtil. DfPay requests first get their account name and number
 * encrypted, while QueryResult and QueryAccount go straight to mapping. Query-account replies use
 * a separate parser, which is the only difference between the two send paths.
 */
package com.dalbetec.merchant.df.util;

import com.dalbetec.merchant.df.model.DfPay;
import com.dalbetec.merchant.df.model.QueryAccount;
import com.dalbetec.merchant.df.model.QueryResult;
import com.dalbetec.merchant.df.sercret.CertUtil;
import com.dalbetec.merchant.df.util.http.BankInfoUtil;
import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.code.util.http.Httpz;

import java.util.Map;

import org.apache.log4j.Logger;

public class ModelPayUtil {

    private static final Logger logger = Logger.getLogger(ModelPayUtil.class);

    /**
     * Only the three types checked below are accepted; null or any other type is logged and
     * rejected with an Exception, and nothing is sent.
     */
    public static Map<String, String> sendModelPay(CertUtil certUtil, Object obj,String dfpayReqUrl) throws Exception {
        if (obj != null) {
            if (obj instanceof DfPay) {
                DfPay dfPay = (DfPay) obj;
                return sendDfPay(certUtil, dfPay,dfpayReqUrl);
            }
            else if (obj instanceof QueryAccount) {
                QueryAccount queryAccount = (QueryAccount) obj;
                return sendQueryAccount(certUtil,queryAccount,dfpayReqUrl);
            } else if (obj instanceof QueryResult) {
                QueryResult queryResult = (QueryResult) obj;
                return sendQueryResult(certUtil,queryResult,dfpayReqUrl);
            }
            else {
                logger.error("商户不支持该交易类型");
                throw new Exception("商户不支持该交易类型");
            }
        } else {
            logger.error("要发送信息的实体类不能为空");
            throw new Exception("要发送信息的实体类不能为空");

        }
    }

    private static Map<String, String> sendDfPay(CertUtil certUtil, DfPay dfPay,String dfpayReqUrl) throws Exception {
        // Runs before mapping so the encrypted account fields are stored on the DfPay first; an
        // encryption failure aborts the send before any request goes out.
        BankInfoUtil.encry(certUtil, dfPay);
        // 组装参数
        Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(dfPay);
        return sendMap(map, certUtil, dfpayReqUrl);

    }


    private static Map<String, String> sendQueryResult(CertUtil certUtil, QueryResult queryResult,String dfpayReqUrl) throws Exception {
        // 组装参数
        Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(queryResult);
        return sendMap(map, certUtil,dfpayReqUrl);

    }

    private static Map<String, String> sendQueryAccount(CertUtil certUtil, QueryAccount queryAccount,String dfpayReqUrl) throws Exception {
        // 组装参数
        Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(queryAccount);
        return sendMapAccount(map, certUtil,dfpayReqUrl);

    }

    private static Map<String, String> sendMap(Map<String, String> map, CertUtil certUtil,String dfpayReqUrl) throws Exception {
        // 待签名数据
        String signMsg = ParamUtil.getSignMsg(map);
        logger.info("实时代付发送报文--->" + signMsg);

        // 签名
        String sign = certUtil.sign(signMsg);

        map.put("sign", sign);

        // 请求地址
        String response = new Httpz("utf-8",30000,30000).post(dfpayReqUrl, map);

        // 解析返回结果
        logger.info("实时代付返回报文--->" + response);

        return ResponseUtil.parseResponse(response,certUtil);
    }

    /**
     * Identical to sendMap except that the reply goes to parseResponseAccount, so any change to
     * signing or posting must be made in both methods.
     */
    private static Map<String, String> sendMapAccount(Map<String, String> map, CertUtil certUtil,String dfpayReqUrl) throws Exception {
        // 待签名数据
        String signMsg = ParamUtil.getSignMsg(map);
        logger.info("实时代付发送报文--->" + signMsg);

        // 签名
        String sign = certUtil.sign(signMsg);

        map.put("sign", sign);

        // 请求地址
        String response = new Httpz("utf-8",30000,30000).post(dfpayReqUrl, map);

        // 解析返回结果
        logger.info("实时代付返回报文--->" + response);

        return ResponseUtil.parseResponseAccount(response,certUtil);
    }
}
