/*
 * Receives the QBookInfo that InputQuestionFragment gets back after a question is posted.
 */
package com.seldania.pi.feature.qbook;

import com.seldania.pi.data.model.qbook.QBookInfo;

/**
 * 提问结果监听
 */
public interface QBookInfoListener {
    void onInfo(QBookInfo info);
}
