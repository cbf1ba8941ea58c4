package com.galnovex.dms.cyx.ss.ui.clue;

import com.galnovex.dms.cyx.RelatedPotentialActivity;

/**
 * 相关线索（客户详情的"相关线索"）：与 RelatedPotentialActivity 同一个底部弹窗，列出与该手机号
 * （mobilePhone）相关、且不是本客户（customerBusinessId）的潜客。
 */
public class CorrelationClueDialogActivity extends RelatedPotentialActivity {
}
