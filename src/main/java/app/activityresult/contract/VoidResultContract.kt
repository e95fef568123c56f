package app.activityresult.contract

class VoidResultContract<I,O> : ResultContract<Unit>()
