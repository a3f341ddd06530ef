/*
 * Sends a merchant request entity to the payment gateway and returns the parsed reply.
 * sendModelPay picks a private handler by the entity's runtime type. The barcode and scan handlers
 * first pass the entity to BuyerInfoUtil.encry; then every handler turns the entity into a map
 * with ParamSwapUtil.getEntrySwapTreeMap and hands it to sendMap. sendMap signs the map's content
 * with the given CertUtil, adds the signature under "sign", posts the map to the gateway URL and
 * returns what ResponseUtil.parseResponse makes of the reply. All methods are static and share no
 * state besides the logger.
 */
package com.dalbetec.merchant.code.handler;

import com.dalbetec.merchant.code.model.Barcode;
import com.dalbetec.merchant.code.model.QueryAccount;
import com.dalbetec.merchant.code.model.RefundPay;
import com.dalbetec.merchant.code.model.ScanPay;
import com.dalbetec.merchant.code.sercret.CertUtil;
import com.dalbetec.merchant.code.util.BuyerInfoUtil;
import com.dalbetec.merchant.code.util.MessageSend;
import com.dalbetec.merchant.code.util.ParamSwapUtil;
import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.code.util.ResponseUtil;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 业务处理类
 *
 */
public class ModelPay 
{
	private static Logger logger = Logger.getLogger(ModelPay.class);
	
	/**
	 * 发送第一类业务类型
	 * @param certUtil CA证书验签证书验证签名类 
	 * @param obj 商户与支付平台之间交互的业务实体类
	 * @param paygateReqUrl 支付平台的网关地址
	 * @return
	 * @throws Exception
	 */
	public static Map<String,String> sendModelPay(CertUtil certUtil,Object obj,String paygateReqUrl) throws Exception{
		
		// A null entity is rejected here with its own message, before any type check runs.
		if(obj!=null)
		{
			// The first matching instanceof branch wins, so if one entity type ever extended
			// another, the order of these checks would decide which handler runs.
			if(obj instanceof Barcode){
				Barcode barcode = (Barcode)obj;
				return sendBarcodePay(certUtil,barcode,paygateReqUrl);
			}else if(obj instanceof ScanPay){
				ScanPay scanPay = (ScanPay)obj;
				return sendScanPay(certUtil,scanPay,paygateReqUrl);
			}else if(obj instanceof RefundPay){
				RefundPay refundPay = (RefundPay)obj;
				return sendRefundPay(certUtil,refundPay,paygateReqUrl);
			}else if(obj instanceof QueryAccount){
				QueryAccount accountTransaction = (QueryAccount)obj;
				return sendAccountTransaction(certUtil,accountTransaction,paygateReqUrl);
			}else{
				logger.error("商户不支持该交易类型");
				throw new Exception("商户不支持该交易类型");
			}
		}else
		{
			logger.error("要发送信息的实体类不能为空");
			throw new Exception("要发送信息的实体类不能为空");
		}
	}

	
	/**
	 * 条码支付业务处理类
	 * @param certUtil CA证书验签证书验证签名类 
	 * @param barcode 
	 *      商户与支付平台之间交互的业务实体类
	 * @param paygateReqUrl
	 *      支付平台的网关地址
	 * @return
	 * @throws Exception
	 */
	private static Map<String, String> sendBarcodePay(CertUtil certUtil, Barcode barcode, String paygateReqUrl) throws Exception {
		// This runs before the map is built, so whatever it sets on the barcode entity is what
		// gets converted, signed and sent.
		BuyerInfoUtil.encry(certUtil, barcode);
		Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(barcode);
		return sendMap(map, certUtil, paygateReqUrl);
	}

	/**
	 * 退款业务处理类
	 * @param certUtil
	 *         CA证书验签证书验证签名类 
	 * @param refundPay
	 *         商户与支付平台之间交互的业务实体类
	 * @param paygateReqUrl
	 *         支付平台的网关地址
	 * @return
	 * @throws Exception
	 */
	private static Map<String, String> sendRefundPay(CertUtil certUtil, RefundPay refundPay, String paygateReqUrl) throws Exception {

		// Refunds skip the BuyerInfoUtil.encry step that barcode and scan payments take and go
		// straight to conversion.
		Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(refundPay);
		return sendMap(map, certUtil, paygateReqUrl);
	}


	/**
	 * 账户交易业务处理类
	 * @param certUtil
	 *          CA证书验签证书验证签名类 
	 * @param accountTransaction
	 *          商户与支付平台之间交互的业务实体类
	 * @param paygateReqUrl
	 *          支付平台的网关地址
	 * @return
	 * @throws Exception
	 */
	private static Map<String, String> sendAccountTransaction(CertUtil certUtil, QueryAccount accountTransaction, String paygateReqUrl) throws Exception {
		// Account queries, like refunds, are converted and sent without the buyer-info step.
		Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(accountTransaction);
		return sendMap(map, certUtil, paygateReqUrl);
	}

	/**
	 * 扫码支付业务处理类
	 * @param certUtil
	 *            CA证书验签证书验证签名类 
	 * @param scanpay
	 *            商户与支付平台之间交互的业务实体类
	 * @param paygateReqUrl
	 *             支付平台的网关地址
	 * @return
	 * @throws Exception
	 */
	private static Map<String, String> sendScanPay(CertUtil certUtil, ScanPay scanpay, String paygateReqUrl) throws Exception {
		BuyerInfoUtil.encry(certUtil, scanpay);
		Map<String, String> map = ParamSwapUtil.getEntrySwapTreeMap(scanpay);
		return sendMap(map, certUtil, paygateReqUrl);
	}

	//发送Map消息
	private static Map<String, String> sendMap(Map<String, String> map, CertUtil certUtil, String paygateReqUrl) throws Exception {
		// The signed text is built from the map before "sign" is added, so the signature never
		// covers itself; a field put into the map after this line would be sent unsigned.
		String signMsg = ParamUtil.getSignMsg(map);
		String sign = certUtil.sign(signMsg);

		map.put("sign", sign);
		// The raw reply string is parsed with the same CertUtil that signed the request, and that
		// parsed map is what every public call returns.
		String response = MessageSend.send(paygateReqUrl, map);
		return ResponseUtil.parseResponse(response, certUtil);

	}
}
