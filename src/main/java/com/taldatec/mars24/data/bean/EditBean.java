package com.taldatec.mars24.data.bean;

import com.taldatec.mars24.base.BaseResult;

/**
 * 编辑基类
 */

public class EditBean extends BaseResult {
}
