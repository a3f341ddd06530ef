/*
 * Sends one quick-payment request object to the payment gateway and returns the gateway's parsed
 * reply. The public entry point picks one of six private senders by the object's runtime type.
 * Each sender builds a sorted parameter map, signs it with the given CertUtil, posts it to
 * paygateReqUrl and parses the reply with ResponseUtil. The bind-card, pay and no-card-pay senders
 * may send a second signed request, built from the same model, and if they do they return that
 * second reply instead. No state is kept between calls apart from the static logger.
 */
package com.dalbetec.merchant.quick.handler;

import com.dalbetec.merchant.quick.common.Status;
import com.dalbetec.merchant.quick.entity.BindCard;
import com.dalbetec.merchant.quick.entity.Pay;
import com.dalbetec.merchant.quick.entity.PayNotCard;
import com.dalbetec.merchant.quick.entity.QueryPay;
import com.dalbetec.merchant.quick.entity.Refund;
import com.dalbetec.merchant.quick.entity.VerifyCode;
import com.dalbetec.merchant.quick.sercret.CertUtil;
import com.dalbetec.merchant.quick.util.ParamTextUtil;
import com.dalbetec.merchant.code.util.ParamUtil;
import com.dalbetec.merchant.quick.util.QuickEncryptionUtil;
import com.dalbetec.merchant.quick.util.ResponseUtil;
import com.dalbetec.merchant.code.util.http.Httpz;

import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * 快捷实体类操作类
 */

public class QuickEntityPay {
	/**
	 * Shared by every method to log each signed request map (including its "sign" entry), the raw
	 * reply text and the parsed reply map.
	 */
	private static Logger logger = Logger.getLogger(QuickEntityPay.class);

	/**
	 * A null model, or one that is none of the six handled types, is logged and raised as a plain
	 * Exception. Exceptions from encryption, signing, posting or parsing pass through to the
	 * caller unchanged.
	 */
	public static Map<String, String> sendModelPay(CertUtil certUtil,
			Object model, String paygateReqUrl) throws Exception {
		if (model != null) {
			if (model instanceof BindCard) {
				BindCard bindCard = (BindCard) model;
				return sendBindCard(certUtil, bindCard, paygateReqUrl);
			} else if (model instanceof Pay) {
				Pay pay = (Pay) model;
				return sendPay(certUtil, pay, paygateReqUrl);
			} else if (model instanceof PayNotCard) {
				PayNotCard payNotCard = (PayNotCard) model;
				return sendPayNotCard(certUtil, payNotCard, paygateReqUrl);
			} else if (model instanceof QueryPay) {
				QueryPay queryPay = (QueryPay) model;
				return sendQueryPay(certUtil, queryPay, paygateReqUrl);
			} else if (model instanceof Refund) {
				Refund refund = (Refund) model;
				return sendRefund(certUtil, refund, paygateReqUrl);
			} else if (model instanceof VerifyCode) {
				VerifyCode verifyCode = (VerifyCode) model;
				return sendVerifyCode(certUtil, verifyCode, paygateReqUrl);
			} else {

				logger.error("商户不支持该交易类型");
				throw new Exception("商户不支持该交易类型");
			}
		} else {
			logger.error("要发送信息的实体类不能为空");
			throw new Exception("要发送信息的实体类不能为空");
		}
	}

	private static Map<String, String> sendBindCard(CertUtil certUtil,
			BindCard bindCard, String paygateReqUrl) throws Exception {

		// Runs before getBindCardTreeMap, so both the parameter map and its signature are built
		// from the model as encry leaves it.
		QuickEncryptionUtil.encry(certUtil, bindCard);
		// 获取请求参数
		TreeMap<String, String> param = ParamTextUtil
				.getBindCardTreeMap(bindCard);
		// 获取签名字串
		String prestr = ParamUtil.getSignMsg(param);

		// Because param is a TreeMap, getSignMsg sees the keys in ascending order whatever order
		// they were put in, so the signed string does not depend on insertion order.
		String sign = certUtil.sign(prestr);

		// Added only after signing, so "sign" is not part of the string it signs.
		param.put("sign", sign);

		logger.info("绑卡请求报文：" + param);

		// 发送请求
		String response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl,
				param);

		logger.info("绑卡响应报文：" + response);

		// 将返回信息处理
		Map<String, String> returnMap = ResponseUtil.parseResponse(response,
				certUtil);

		logger.info("绑卡请求结果：" + returnMap);

		// 返回码为0023时，发送验证码
		if (Status.STATUS_0023.equals(returnMap.get("rtnCode").toString())) {

			// The second request reuses the first request's identifiers. For example, if the first
			// request had tranCode X and serial S, this one sends tranCode
			// Status.send_code_trancode, oriTranCode X and tranSerialNum S. The getters read the
			// model after encry has run.
			TreeMap<String, String> map = new TreeMap<String, String>();
			map.put("merchantNo", bindCard.getMerchantNo());
			map.put("version", bindCard.getVersion());
			map.put("channelNo", bindCard.getChannelNo());
			map.put("tranCode", Status.send_code_trancode);
			map.put("oriTranCode", bindCard.getTranCode());
			map.put("tranSerialNum", bindCard.getTranSerialNum());
			map.put("YUL1", bindCard.getYUL1());
			map.put("YUL2", bindCard.getYUL2());

			// 签名
			prestr = ParamUtil.getSignMsg(map);

			// The signature is computed over this new map only, again before its own "sign" entry
			// is added.
			sign = certUtil.sign(prestr);

			map.put("sign", sign);

			logger.info("发送验证码请求报文：" + map);

			// 发送请求
			response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl, map);

			logger.info("发送验证码响应报文：" + response);

			// 将返回信息处理
			returnMap = ResponseUtil.parseResponse(response, certUtil);

			logger.info("发送验证码请求结果：" + returnMap);

		}
		// Holds the second reply when rtnCode matched Status.STATUS_0023, otherwise the first
		// reply.
		return returnMap;

	}

	/**
	 * Sends a single request with no follow-up. The parsed map is returned exactly as ResponseUtil
	 * produced it.
	 */
	private static Map<String, String> sendVerifyCode(CertUtil certUtil,
			VerifyCode verifyCode, String paygateReqUrl) throws Exception {
		QuickEncryptionUtil.encry(certUtil, verifyCode);

		// 获取请求参数
		TreeMap<String, String> map = ParamTextUtil
				.getVerifyCodeTreeMap(verifyCode);

		// 获取签名字串
		String prestr = ParamUtil.getSignMsg(map);

		// 签名
		String sign = certUtil.sign(prestr);

		// As in the other senders, the signature is appended after the map it covers has been
		// built and signed.
		map.put("sign", sign);

		logger.info("发送验证请求：" + map);

		// http请求
		String msgVerify = new Httpz("utf-8", 18000, 18000).post(paygateReqUrl,
				map);

		logger.info("发送验证请求结果：" + msgVerify);

		// ResponseUtil获取请求之后的返回信息
		Map<String, String> returnMap = ResponseUtil.parseResponse(msgVerify,
				certUtil);
		logger.info("发送验证请求结果2：" + returnMap);

		return returnMap;
	}

	/**
	 * Same flow as sendBindCard but for a Pay model: encry, then sorted map, sign, post and parse,
	 * plus the possible second request.
	 */
	private static Map<String, String> sendPay(CertUtil certUtil, Pay pay,
			String paygateReqUrl) throws Exception {

		QuickEncryptionUtil.encry(certUtil, pay);

		// 获取请求参数
		TreeMap<String, String> param = ParamTextUtil.getPayTreeMap(pay);
		// 获取签名字串
		String prestr = ParamUtil.getSignMsg(param);

		// 产生签名信息
		String sign = certUtil.sign(prestr);

		param.put("sign", sign);

		logger.info("快捷支付请求报文：" + param);

		// 发送请求
		String response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl,
				param);

		logger.info("支付响应报文：" + response);
		// 将返回信息处理
		Map<String, String> returnMap = ResponseUtil.parseResponse(response,
				certUtil);

		logger.info("支付请求结果：" + returnMap);
		// 返回码为0023时，发送验证码
		if (Status.STATUS_0023.equals(returnMap.get("rtnCode").toString())) {

			// Builds the same eight fields as the bind-card follow-up, taken from the Pay model.
			TreeMap<String, String> map = new TreeMap<String, String>();
			map.put("merchantNo", pay.getMerchantNo());
			map.put("version", pay.getVersion());
			map.put("channelNo", pay.getChannelNo());
			map.put("tranCode", Status.send_code_trancode);
			map.put("oriTranCode", pay.getTranCode());
			map.put("tranSerialNum", pay.getTranSerialNum());
			map.put("YUL1", pay.getYUL1());
			map.put("YUL2", pay.getYUL2());

			// 签名
			prestr = ParamUtil.getSignMsg(map);

			sign = certUtil.sign(prestr);

			map.put("sign", sign);

			logger.info("发送验证码请求报文：" + map);

			// 发送请求
			response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl, map);

			logger.info("发送验证码响应报文：" + response);

			// 将返回信息处理
			returnMap = ResponseUtil.parseResponse(response, certUtil);

			logger.info("发送验证码请求结果：" + returnMap);

		}

		return returnMap;
	}

	/**
	 * Same flow as sendPay for a PayNotCard model. This sender also logs the string it signs.
	 */
	private static Map<String, String> sendPayNotCard(CertUtil certUtil,
			PayNotCard payNotCard, String paygateReqUrl) throws Exception {

		QuickEncryptionUtil.encry(certUtil, payNotCard);

		// 获取请求参数
		TreeMap<String, String> paramNoCard = ParamTextUtil
				.getPayNotCardTreeMap(payNotCard);

		// 获取签名字串
		String prestr = ParamUtil.getSignMsg(paramNoCard);

		// Logging the string that was signed lets it be compared with the map actually posted when
		// a signature is rejected.
		logger.info("签名原串：" + prestr);

		// 产生签名信息
		String sign = certUtil.sign(prestr);

		paramNoCard.put("sign", sign);

		logger.info("支付请求报文：" + paramNoCard);

		// 发送请求
		String response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl,
				paramNoCard);

		logger.info("支付响应报文：" + response);
		// 将返回信息处理
		Map<String, String> returnMap = ResponseUtil.parseResponse(response,
				certUtil);

		logger.info("支付请求结果：" + returnMap);

		// 返回码为0023时，发送验证码
		if (Status.STATUS_0023.equals(returnMap.get("rtnCode").toString())) {

			// Builds the same follow-up field set as the other two senders, taken from the
			// PayNotCard model.
			TreeMap<String, String> map = new TreeMap<String, String>();
			map.put("merchantNo", payNotCard.getMerchantNo());
			map.put("version", payNotCard.getVersion());
			map.put("channelNo", payNotCard.getChannelNo());
			map.put("tranCode", Status.send_code_trancode);
			map.put("oriTranCode", payNotCard.getTranCode());
			map.put("tranSerialNum", payNotCard.getTranSerialNum());
			map.put("YUL1", payNotCard.getYUL1());
			map.put("YUL2", payNotCard.getYUL2());

			// 签名
			prestr = ParamUtil.getSignMsg(map);

			sign = certUtil.sign(prestr);

			map.put("sign", sign);

			logger.info("发送验证码请求报文：" + map);

			// 发送请求
			response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl, map);

			logger.info("发送验证码响应报文：" + response);

			// 将返回信息处理
			returnMap = ResponseUtil.parseResponse(response, certUtil);

			logger.info("发送验证码请求结果：" + returnMap);

		}

		return returnMap;
	}

	/**
	 * No encry call happens here: the QueryPay map is signed and posted as getQueryPayTreeMap
	 * builds it, and there is no second request.
	 */
	private static Map<String, String> sendQueryPay(CertUtil certUtil,
			QueryPay queryPay, String paygateReqUrl) throws Exception {

		// 获取请求参数
		TreeMap<String, String> param = ParamTextUtil
				.getQueryPayTreeMap(queryPay);

		// 获取签名字串
		String prestr = ParamUtil.getSignMsg(param);

		// This string is exactly what certUtil.sign receives on the next step.
		logger.info("查询原串：" + prestr);

		// 产生签名信息
		String sign = certUtil.sign(prestr);

		param.put("sign", sign);

		logger.info("支付结果查询请求报文：" + param);

		// 发送请求
		String response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl,
				param);

		logger.info("支付结果查询响应报文：" + response);
		// 将返回信息处理
		Map<String, String> returnMap = ResponseUtil.parseResponse(response,
				certUtil);

		logger.info("支付结果查询请求结果：" + returnMap);

		return returnMap;
	}

	/**
	 * Like sendQueryPay, this signs the map from getRefundTreeMap without calling encry, and sends
	 * only one request.
	 */
	private static Map<String, String> sendRefund(CertUtil certUtil,
			Refund refund, String paygateReqUrl) throws Exception {

		TreeMap<String, String> param = ParamTextUtil.getRefundTreeMap(refund);
		// 获取签名字串
		String prestr = ParamUtil.getSignMsg(param);

		// 产生签名信息
		String sign = certUtil.sign(prestr);

		param.put("sign", sign);

		logger.info("退款请求报文：" + param);

		// 发送请求
		String response = new Httpz("utf-8", 30000, 30000).post(paygateReqUrl,
				param);

		logger.info("退款响应报文：" + response);

		// 将返回信息处理
		Map<String, String> returnMap = ResponseUtil.parseResponse(response,
				certUtil);

		logger.info("退款请求结果：" + returnMap);

		returnMap.get("rtnMsg").toString();

		// Returns the parsed refund reply unchanged, with no check on rtnCode.
		return returnMap;
	}

}
