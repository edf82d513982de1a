/*
 * Carries a bank and its branch, each as a code and a name, and all four start as null.
 */
package com.elrazo.partner.model.event

/**
 * 支行
 */
class BankBranchEvent:BaseEvent(){
   var bankCode:String?= null
   var bankName:String?= null
   var subCode:String?= null
   var  subName:String?= null


}
