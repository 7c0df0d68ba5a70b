package com.seldenix.base.listener;

/**
 * Description: 支付结果回调接口
 */
public interface PayListener {
    /**
     * 支付成功，交易结束
     * @param gameOrderId   游戏订单号
     * @param cpOrderId     开发商订单号
     * @param channelOrderId 渠道订单号
     * @param channelUserId 渠道用户ID
     */
    void onSuccess(String gameOrderId, String cpOrderId, String channelOrderId, String channelUserId);

    /**
     * 支付失败
     * @param gameOrderId   游戏订单号
     * @param cpOrderId     开发商订单号
     * @param tag           标识
     * @param message       说明
     */
    void onFailed(String gameOrderId, String cpOrderId, String tag, String message);

    /**
     * 取消支付，不会进入支付流程，未完成交易
     * @param gameOrderId   游戏订单号
     * @param cpOrderId     开发商订单号
     */
    void onCancel(String gameOrderId, String cpOrderId);

    /**
     * 选择支付类型
     * @param gameOrderId   游戏订单号
     * @param cpOrderId     开发商订单号
     * @param payType       支付类型
     * @param amount        金额
     * @param tag           附加参数
     */
    void onSelectType(String gameOrderId, String cpOrderId, String payType, String amount, String tag);

}
