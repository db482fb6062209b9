package com.dalvanix.slyuopinproject.specific.car.module;

import java.util.List;

/**
 * The evaluations of a product: their count and the latest ones.
 */
public class Evaluation {
    private int num;
    private List<EvaluationBean> evaluation;

    public int getNum() {
        return num;
    }

    public List<EvaluationBean> getEvaluation() {
        return evaluation;
    }
}
