package app.ui.amount

/** How large an amount header draws its amount: Standard is the page's headline size. */
enum class AmountStyle { Standard }
