/*
 * Request entity for a barcode payment that checks every field as it is set. The constructor
 * passes the common fields to BasePay, then calls each setter in turn, so a missing or too-long
 * field makes construction throw and no object is returned. A required field is kept only when
 * StringUtil.checkIsNull returns true; otherwise it is rejected as empty. goodsInfo, goodsNum and
 * contact are optional and keep their empty-string defaults when given null or "". Each rejection
 * is logged and thrown as a plain Exception carrying the same message.
 */
package com.dalbetec.merchant.code.model;

import com.dalbetec.merchant.code.common.ContextStatic;
import com.dalbetec.merchant.code.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * 条码支付交易
 */
public class Barcode extends BasePay
{
	private static Logger logger = Logger.getLogger(Barcode.class);

	/**
	 * Fixed to the barcode transaction code and given no setter, so every Barcode object carries
	 * the same code.
	 */
	private String tranCode = ContextStatic.BAR_TRANCODE; //交易类型
	private String tranFlow; //商户交易流水号
	private String payType;  //支付类型
	private String bindId;   //入驻ID
	private String scene;    //支付场景
	private String authCode; //授权码
	private String notifyUrl; //结果通知地址
	private String bizType;   //业务代码
	private String goodsName;// 商品名称
	/**
	 * Optional fields start as "" rather than null, so an omitted value stays an empty string.
	 */
	private String goodsInfo = ""; // 商品信息
	private String goodsNum = ""; // 商品数量
	private String buyerName; // 买家姓名
	private String contact = ""; // 买家联系方式
	private String buyerId;//买家ID

	/**
	 * @param merchantNo
	 *            入驻商户编号
	 * @param tranDate
	 *            商户交易日期
	 * @param tranTime
	 *            商户交易时间
	 * @param amount
	 *            交易金额
	 * @param remark
	 *            备注
	 * @param ext1
	 *            扩展字段1
	 * @param ext2
	 *            扩展字段2
	 * @param yUL1
	 *            预留字段1
	 * @param yUL2
	 *            预留字段2
	 * @param yUL3
	 *            预留字段3
	 * @param tranFlow
	 *            商户交易流水号
	 * @param payType
	 *            支付类型
	 * @param bindId
	 *            入驻ID
	 * @param scene
	 *            支付场景
	 * @param authCode
	 *            授权码
	 * @param notifyUrl
	 *            结果通知地址
	 * @param bizType
	 *            业务代码
	 * @param goodsName
	 *            商品名称
	 * @param goodsInfo
	 *            商品信息
	 * @param goodsNum
	 *            商品数量
	 * @param buyerName
	 *            买家姓名
	 * @param contact
	 *            买家联系方式
	 * @param buyerId
	 *            买家ID
	 * @throws Exception
	 */
	public Barcode(String merchantNo,String tranDate,String tranTime,String amount,String remark,String ext1,String ext2,String yUL1,String yUL2,String yUL3,String tranFlow,String payType,String bindId,String scene,String authCode,String notifyUrl,String bizType,String goodsName,String goodsInfo,String goodsNum,String buyerName,String contact,String buyerId) throws Exception
	{
		// The common fields go to BasePay before any setter in this class runs.
		super(merchantNo,tranDate,tranTime,amount,remark,ext1,ext2,yUL1,yUL2,yUL3);
		// The setters run in this order, so the first bad field decides the message; with both
		// tranFlow and payType invalid, only the tranFlow error is thrown.
		setTranFlow(tranFlow);
		setPayType(payType);
		setBindId(bindId);
		setScene(scene);
		setAuthCode(authCode);
		setNotifyUrl(notifyUrl);
		setBizType(bizType);
		setGoodsName(goodsName);
		// Passing null or "" here is allowed and leaves goodsInfo at its "" default.
		setGoodsInfo(goodsInfo);
		setGoodsNum(goodsNum);
		setBuyerName(buyerName);
		setContact(contact);
		setBuyerId(buyerId);
	}
	/**
	 * There is only a getter; the value comes from the field initializer.
	 */
	public String getTranCode()
	{
		return tranCode;
	}
	public String getTranFlow()
	{
		return tranFlow;
	}
	/**
	 * 商户交易流水
	 * @param tranFlow
	 * @throws Exception
	 */
	public void setTranFlow(String tranFlow) throws Exception
	{
		// The limit is inclusive: a 32-character flow number is kept and a 33-character one
		// throws.
		if(StringUtil.checkIsNull(tranFlow))
		{
			int length = tranFlow.length();
			if(length>32)
			{
				logger.error("交易流水号的最大长度为32");
				throw new Exception("交易流水号的最大长度为32");
			}
			this.tranFlow = tranFlow;
		}else
		{
			logger.error("交易流水号不能为空");
			throw new Exception("交易流水号不能为空");
		}
	}
	public String getBindId()
	{
		return bindId;
	}

	/**
	 * 入驻ID
	 * @param bindId
	 * @throws Exception
	 */
	public void setBindId(String bindId) throws Exception
	{
		// Same pattern as tranFlow: required, and at most 32 characters.
		if(StringUtil.checkIsNull(bindId))
		{
			int length = bindId.length();
			if(length>32)
			{
				logger.error("入驻ID的最大长度为32");
				throw new Exception("入驻ID的最大长度为32");
			}
			this.bindId = bindId;
		}else
		{
			logger.error("入驻ID不能为空");
			throw new Exception("入驻ID不能为空");
		}
	}

	public String getPayType()
	{
		return payType;
	}

	/**
	 * 支付类型
	 * @param payType
	 * @throws Exception
	 */
	public void setPayType(String payType) throws Exception
	{
		if(StringUtil.checkIsNull(payType))
		{
			int length = payType.length();
			// At most two characters, so "01" passes and "001" throws.
			if(length>2)
			{
				logger.error("支付类型的最大长度为2");
				throw new Exception("支付类型的最大长度为2");
			}
			this.payType = payType;
		}else
		{
			logger.error("支付类型不能为空");
			throw new Exception("支付类型不能为空");
		}
	}

	public String getScene()
	{
		return scene;
	}

	/**
	 * 支付场景
	 * @param scene
	 * @throws Exception
	 */
	public void setScene(String scene) throws Exception
	{
		if(StringUtil.checkIsNull(scene))
		{
			int length = scene.length();
			// Same two-character limit as payType.
			if(length>2)
			{
				logger.error("支付场景的最大长度为2");
				throw new Exception("支付场景的最大长度为2");
			}
			this.scene = scene;
		}else
		{
			logger.error("支付场景不能为空");
			throw new Exception("支付场景不能为空");
		}
	}

	public String getAuthCode()
	{
		return authCode;
	}

	/**
	 * 授权码
	 * @param authCode
	 * @throws Exception
	 */
	public void setAuthCode(String authCode) throws Exception
	{
		if(StringUtil.checkIsNull(authCode))
		{
			int length = authCode.length();
			// The authorization code may be up to 256 characters.
			if(length>256)
			{
				logger.error("授权码的最大长度为256");
				throw new Exception("授权码的最大长度为256");
			}
			this.authCode = authCode;
		}else
		{
			logger.error("授权码不能为空");
			throw new Exception("授权码不能为空");
		}
	}

	public String getNotifyUrl()
	{
		return notifyUrl;
	}

	/**
	 * 结果通知地址
	 * @param notifyUrl
	 * @throws Exception
	 */
	public void setNotifyUrl(String notifyUrl) throws Exception
	{
		if(StringUtil.checkIsNull(notifyUrl))
		{
			int length = notifyUrl.length();
			// length() counts Java chars (UTF-16 units), not bytes, so a 100-character address
			// passes whatever its encoded size.
			if(length>100)
			{
				logger.error("结果通知地址的最大长度为100");
				throw new Exception("结果通知地址的最大长度为100");
			}
			this.notifyUrl = notifyUrl;
		}else
		{
			logger.error("结果通知地址不能为空");
			throw new Exception("结果通知地址不能为空");
		}
	}

	public String getBizType()
	{
		return bizType;
	}

	/**
	 * 业务类型
	 * @param bizType
	 * @throws Exception
	 */
	public void setBizType(String bizType) throws Exception
	{
		if(StringUtil.checkIsNull(bizType))
		{
			int length = bizType.length();
			// The business code is required and capped at five characters.
			if(length>5)
			{
				logger.error("业务代码的最大长度为5");
				throw new Exception("业务代码的最大长度为5");
			}
			this.bizType = bizType;
		}else
		{
			logger.error("业务代码不能为空");
			throw new Exception("业务代码不能为空");
		}
	}

	public String getGoodsName()
	{
		return goodsName;
	}

	/**
	 * 商品名称
	 * @param goodsName
	 * @throws Exception
	 */
	public void setGoodsName(String goodsName) throws Exception
	{
		if(StringUtil.checkIsNull(goodsName))
		{
			int length = goodsName.length();
			// The limit counts characters, so a 100-character Chinese name passes even though it
			// takes more bytes when encoded.
			if(length>100)
			{
				logger.error("商品名称的最大长度为100");
				throw new Exception("商品名称的最大长度为100");
			}
			this.goodsName = goodsName;
		}else
		{
			logger.error("商品名称不能为空");
			throw new Exception("商品名称不能为空");
		}
	}

	public String getGoodsInfo()
	{
		return goodsInfo;
	}

	/**
	 * 商品信息
	 * @param goodsInfo
	 * @throws Exception
	 */
	public void setGoodsInfo(String goodsInfo) throws Exception
	{
		// Null or "" is skipped rather than stored, so calling this with "" after a value was set
		// keeps the earlier value instead of clearing it.
		if(goodsInfo!= null && !"".equals(goodsInfo))
		{
			int length = goodsInfo.length();
			if(length>100)
			{
				logger.error("商品信息的最大长度为100");
				throw new Exception("商品信息的最大长度为100");
			}
			this.goodsInfo = goodsInfo;
		}
	}

	public String getGoodsNum()
	{
		return goodsNum;
	}

	/**
	 * 商品数量
	 * @param goodsNum
	 * @throws Exception
	 */
	public void setGoodsNum(String goodsNum) throws Exception
	{
		// Like goodsInfo, null or "" is skipped and the previous value stays.
		if(goodsNum!=null && !"".equals(goodsNum))
		{
			int length = goodsNum.length();
			if(length>100)
			{
				logger.error("商品数量的最大长度为100");
				throw new Exception("商品数量的最大长度为100");
			}
			// The length check runs first, so a 101-character value gets the length message even
			// if it is not numeric; a shorter value is kept only when StringUtil.isNumber accepts
			// it.
			if(StringUtil.isNumber(goodsNum))
			{
				this.goodsNum = goodsNum;
			}else
			{
				logger.error("商品数量格式不正确");
				throw new Exception("商品数量格式不正确");
			}
		}
	}

	public String getBuyerName()
	{
		return buyerName;
	}

	/**
	 * 买家姓名
	 * @param buyerName
	 * @throws Exception
	 */
	public void setBuyerName(String buyerName) throws Exception
	{
		if(StringUtil.checkIsNull(buyerName))
		{
			int length = buyerName.length();
			// The buyer name is required and may be up to 256 characters.
			if(length>256)
			{
				logger.error("买家姓名的最大长度为256");
				throw new Exception("买家姓名的最大长度为256");
			}
			this.buyerName = buyerName;
		}else
		{
			logger.error("买家姓名不能为空");
			throw new Exception("买家姓名不能为空");
		}
	}

	public String getContact()
	{
		return contact;
	}

	/**
	 * 联系方式
	 * @param contact
	 * @throws Exception
	 */
	public void setContact(String contact) throws Exception
	{
		// Optional like goodsInfo, but with a 256-character cap; null or "" leaves the current
		// value untouched.
		if(contact != null && !"".equals(contact))
		{
			int length = contact.length();
			if(length>256)
			{
				logger.error("买家的联系方式的最大长度为256");
				throw new Exception("买家的联系方式的最大长度为256");
			}
			this.contact = contact;
		}
	}

	public String getBuyerId()
	{
		return buyerId;
	}

	/**
	 * 买家ID
	 * @param buyerId
	 * @throws Exception
	 */
	public void setBuyerId(String buyerId) throws Exception
	{
		if(StringUtil.checkIsNull(buyerId))
		{
			int length = buyerId.length();
			// The buyer ID is required and capped at 100 characters.
			if(length>100)
			{
				logger.error("买家ID的最大长度为100");
				throw new Exception("买家ID的最大长度为100");
			}
			this.buyerId = buyerId;
		}else
		{
			logger.error("买家ID不能为空");
			throw new Exception("买家ID不能为空");
		}
	}
}
