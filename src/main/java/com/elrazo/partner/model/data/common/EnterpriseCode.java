/*
 * Mirrors the OCR business-licence JSON: a words_result object whose fields are named after
 * licence items, each wrapping the recognised text in a words string. There are no serialized-name
 * annotations, so the Chinese field names must match the JSON keys exactly.
 */
package com.elrazo.partner.model.data.common;

/**
 * 百度 OCR 营业执照识别结果（ResponseResult.jsonRes 的内容）
 */
public class EnterpriseCode {

    /**
     * The underscore name matches the JSON key; the field is null when no result object comes
     * back.
     */
    private WordsResult words_result;

    public WordsResult getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResult words_result) {
        this.words_result = words_result;
    }

    /**
     * 识别出的各项，键为营业执照上的项目名
     */
    public static class WordsResult {
        private Words 社会信用代码;
        private Words 单位名称;
        private Words 成立日期;
        private Words 有效期;
        private Words 经营范围;
        private Words 地址;

        public Words get社会信用代码() {
            return 社会信用代码;
        }

        public void set社会信用代码(Words 社会信用代码) {
            this.社会信用代码 = 社会信用代码;
        }

        public Words get单位名称() {
            return 单位名称;
        }

        public void set单位名称(Words 单位名称) {
            this.单位名称 = 单位名称;
        }

        public Words get成立日期() {
            return 成立日期;
        }

        public void set成立日期(Words 成立日期) {
            this.成立日期 = 成立日期;
        }

        public Words get有效期() {
            return 有效期;
        }

        public void set有效期(Words 有效期) {
            this.有效期 = 有效期;
        }

        public Words get经营范围() {
            return 经营范围;
        }

        public void set经营范围(Words 经营范围) {
            this.经营范围 = 经营范围;
        }

        public Words get地址() {
            return 地址;
        }

        public void set地址(Words 地址) {
            this.地址 = 地址;
        }
    }

    /**
     * Every item is nested one level, so reading a value is getWords_result().getX().getWords(),
     * and any step may be null.
     */
    public static class Words {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
