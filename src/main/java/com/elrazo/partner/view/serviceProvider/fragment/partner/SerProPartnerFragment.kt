package com.elrazo.partner.view.serviceProvider.fragment.partner

/**
 * 服务商下合伙人
 */
class SerProPartnerFragment
